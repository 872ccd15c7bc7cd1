// Stand-in of the server's API.
package com.inet.config.structure.provider;

import com.inet.config.ConfigKey;
import com.inet.config.structure.model.ConfigConditionAction;

/** Builds the conditions of a configuration page. */
public class ConditionGenerator
{
    /** @return a new condition, to be built with property, equals and value */
    public Condition createCondition()
    {
        return new Condition();
    }

    /** @return the action */
    public ConfigConditionAction enableActionFor( Condition condition, ConfigKey key )
    {
        return new ConfigConditionAction( condition, key.getKey() );
    }

    /** Holds while a property has a value. */
    public static class Condition
    {
        private String property;

        private Object value;

        /** @return this condition */
        public Condition property( ConfigKey key )
        {
            property = key.getKey();
            return this;
        }

        /** @return this condition, which compares for equality */
        public Condition equals()
        {
            return this;
        }

        /** @return this condition */
        public Condition value( Object value )
        {
            this.value = value;
            return this;
        }

        /** @return the property's key, "equals" and the value */
        @Override
        public String toString()
        {
            return property + " equals " + value;
        }
    }
}
