// Stand-in of the server's API.
package com.inet.plugin;

import com.inet.plugin.help.HelpProviderImpl;

import java.util.ArrayList;
import java.util.List;

/** Collects the help that plug-ins register. */
public class HelpProviderContainer
{
    private final List<HelpProviderImpl> providers = new ArrayList<>();

    /** Adds a help provider. */
    public void add( HelpProviderImpl provider, String[] helpKeys )
    {
        providers.add( provider );
    }

    /** @return the added providers, in their order */
    public List<HelpProviderImpl> getProviders()
    {
        return providers;
    }
}
