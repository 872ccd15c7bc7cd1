// Stand-in of the server's API.
package com.inet.config.structure.model;

import com.inet.config.structure.provider.ConditionGenerator;

/** Enables a property of a configuration page while a condition holds. */
public class ConfigConditionAction
{
    private final ConditionGenerator.Condition condition;

    private final String key;

    /** Creates the action that enables the property of the key while the condition holds. */
    public ConfigConditionAction( ConditionGenerator.Condition condition, String key )
    {
        this.condition = condition;
        this.key = key;
    }

    /** @return what it enables, and while what holds */
    @Override
    public String toString()
    {
        return "enable " + key + " while " + condition;
    }
}
