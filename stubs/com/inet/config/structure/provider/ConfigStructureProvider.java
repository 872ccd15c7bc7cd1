// Stand-in of the server's API.
package com.inet.config.structure.provider;

import com.inet.config.structure.ConfigStructure;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Adds groups, categories, properties and conditions to the configuration pages, and saves their values. */
public interface ConfigStructureProvider
{
    /** Adds the provider's groups. */
    void addGroupsTo( Set<ConfigGroup> groups, boolean advanced, ConfigStructureSettings settings );

    /** Adds the provider's categories of a group. */
    void addCategoriesTo( Set<ConfigCategory> categories, String groupKey, boolean advanced, ConfigStructureSettings settings );

    /** @return the icon of a category, or null */
    URL getCategoryIcon( String categoryKey );

    /** Adds the provider's property groups of a category. */
    void addPropertyGroupsTo( Set<ConfigPropertyGroup> propertyGroups, String categoryKey, boolean advanced, ConfigStructureSettings settings );

    /** Adds the provider's properties of a property group. */
    void addPropertiesTo( Set<ConfigProperty> configProperties, String propertyGroupKey, boolean advanced, ConfigStructureSettings settings );

    /** Adds the provider's conditions of a category. */
    void addConditionsTo( List<ConfigConditionAction> actions, String categoryKey, boolean advanced, ConfigStructureSettings settings );

    /** Validates the values of a category. */
    void validate( String categoryKey, ArrayList<ConfigValidationMsg> messages, ArrayList<ConfigConditionAction> conditions, ConfigStructureSettings settings );

    /** Runs an action of a page. */
    void action( String actionKey, ArrayList<ConfigValidationMsg> messages, ConfigStructureSettings settings );

    /** @return SAVE when the key is the provider's and its value was saved, NONE when the key is not the provider's */
    ConfigStructure.SaveState save( String key, String value, ConfigStructureSettings settings );

    /** @return the key of the application the provider belongs to */
    String getApplicationKey();
}
