/*
 * Registers one plug-in instance on two managers, one started with "pdfcserver" and one without,
 * and with a help container. It then checks the sort filter factory's name, flags and properties,
 * and the topic and id of the help provider. It also checks that a settings provider appears only
 * on the server manager.
 */
package com.inet.pdfc.filter.texttransform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.pdfc.filter.texttransform.structure.TextTransformStructureProvider;
import com.inet.pdfc.generator.filter.IFilterFactory.FLAG;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.ServerPluginManager;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The server loads the plug-in. */
public class TextTransformPluginTest
{
    /** The filter factory and help are registered, the settings provider only with "pdfcserver". */
    @Test
    public void registersFilterSettingsAndHelp()
    {
        // The second name is what the settings provider needs; core lacks it.
        ServerPluginManager server = new ServerPluginManager( "pdfc", "pdfcserver" );
        ServerPluginManager core = new ServerPluginManager( "pdfc" );
        HelpProviderContainer help = new HelpProviderContainer();
        TextTransformPlugin plugin = new TextTransformPlugin();
        plugin.registerHelp( help );
        plugin.registerExtension( server );
        plugin.registerExtension( core );
        // init runs after the plug-in is registered on both managers.
        plugin.init( server );

        ISortFilterFactory factory = server.get( ISortFilterFactory.class ).get( 0 );
        assertEquals( "TEXTTRANSFORM", factory.getName() );
        // List equality is ordered, so the flags must come in this order.
        assertEquals( List.of( FLAG.isDefault, FLAG.internal ), factory.getFlags() );
        // The filter reads TRANSFORM_OPERATIONS and no other profile property.
        assertArrayEquals( new Object[]{ TextTransformPlugin.TRANSFORM_OPERATIONS }, factory.getProperties() );
        assertEquals( TextTransformStructureProvider.class, server.get( ConfigStructureProvider.class ).get( 0 ).getClass() );
        // Without "pdfcserver" no ConfigStructureProvider is registered.
        assertEquals( List.of(), core.get( ConfigStructureProvider.class ) );
        assertEquals( "comparison", help.getProviders().get( 0 ).getTopic() );
        // Only the first help provider is checked, under topic "comparison" with id 2525.
        assertEquals( 2525, help.getProviders().get( 0 ).getHelpId() );
    }
}
