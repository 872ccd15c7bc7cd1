/*
 * Shows the text transform settings in the server configuration as one boolean per
 * TransformOperation and writes changes back to the stored comparison profile. addPropertiesTo
 * reads the profile from the settings' persistence, or a fresh DefaultProfile if there is none. It
 * shows an operation as on only when the filter is listed in FILTERS and the operation is listed
 * in TRANSFORM_OPERATIONS. addConditionsTo enables each checkbox only while the text comparison
 * key is true. save maps an incoming key back to its operation, updates both comma-separated lists
 * through setListEntry, and stores the profile for the current user.
 */
package com.inet.pdfc.filter.texttransform.structure;

import com.inet.config.ConfigKey;
import com.inet.config.structure.ConfigStructure;
import com.inet.config.structure.model.BooleanConfigProperty;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;
import com.inet.config.structure.provider.AbstractStructureProvider;
import com.inet.config.structure.provider.ConditionGenerator;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.PDFCCore;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.texttransform.TextTransformFilter;
import com.inet.pdfc.filter.texttransform.TextTransformPlugin;
import com.inet.pdfc.filter.texttransform.TransformOperation;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.pdfc.server.structure.PDFCConfigKey;
import com.inet.pdfc.server.structure.PDFCProfileStructureProvider;
import com.inet.pdfc.util.EnumParser;
import com.inet.usersandgroups.api.user.UserManager;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Structure provider for text transformation.
 */
public class TextTransformStructureProvider extends AbstractStructureProvider
{
    /**
     * Value of this key defines whether or not the text transform filter should be used.
     */
    public static final ConfigKey TEXTTRANSFORM_KEY = new ConfigKey( "pdfc.filter.texttransform", Boolean.TRUE.toString(),
                                                                     Boolean.class );

    /**
     * Value of this key defines whether or not to normalize identical characters.
     */
    public static final ConfigKey NORMALIZE_KEY = new ConfigKey( "pdfc.filter.texttransform.normalize",
                                                                 Boolean.TRUE.toString(), Boolean.class );

    /**
     * Value of this key defines whether or not to detect confusable characters.
     */
    public static final ConfigKey CONFUSABLES_KEY = new ConfigKey( "pdfc.filter.texttransform.confusables",
                                                                   Boolean.TRUE.toString(), Boolean.class );

    /**
     * The loops over TransformOperation.values() look up every constant in this map, so a new
     * constant without an entry here gives a null key. KEY_OPERATIONS must hold the reverse
     * mapping.
     */
    private static final Map<TransformOperation, ConfigKey> OPERATION_KEYS = new HashMap<>()
    {
        {
            put( TransformOperation.REPLACE_IDENTICAL, NORMALIZE_KEY );
            put( TransformOperation.REPLACE_CONFUSABLES, CONFUSABLES_KEY );
        }
    };

    /**
     * This is the reverse lookup used by save. A key that is not in this map makes save return
     * NONE, leaving other providers' keys untouched.
     */
    private static final Map<String, TransformOperation> KEY_OPERATIONS = new HashMap<>()
    {
        {
            put( NORMALIZE_KEY.getKey(), TransformOperation.REPLACE_IDENTICAL );
            put( CONFUSABLES_KEY.getKey(), TransformOperation.REPLACE_CONFUSABLES );
        }
    };

    /**
     * The provider adds no groups, categories, property groups or icons of its own. It only places
     * its properties into an existing text comparison property group.
     */
    @Override
    public void addGroupsTo( @Nonnull Set<ConfigGroup> groups, boolean advanced, @Nonnull ConfigStructureSettings settings )
    {
    }

    @Override
    public void addCategoriesTo( @Nonnull Set<ConfigCategory> categories, @Nonnull String groupKey, boolean advanced, @Nonnull ConfigStructureSettings settings )
    {
    }

    @Override
    public URL getCategoryIcon( @Nonnull String categoryKey )
    {
        return null;
    }

    @Override
    public void addPropertyGroupsTo( @Nonnull Set<ConfigPropertyGroup> propertyGroups, @Nonnull String categoryKey, boolean advanced, @Nonnull ConfigStructureSettings settings )
    {
    }

    @Override
    public void addPropertiesTo( @Nonnull Set<ConfigProperty> configProperties, @Nonnull String propertyGroupKey, boolean advanced, @Nonnull ConfigStructureSettings settings )
    {
        switch( propertyGroupKey )
        {
            // Only this property group receives the checkboxes. Any other key adds nothing.
            case "propertygroup.pdfccompareconfig.compare.text":
            {
                int priority = 0;
                DefaultProfile profile = null;
                // The profile being edited is preferred. Without one, a new DefaultProfile is
                // used, so the checkboxes show the default values.
                ProfilePersistence configurationPersistence = PDFCProfileStructureProvider.getConfigurationPersistence( settings );
                if( configurationPersistence != null )
                {
                    profile = configurationPersistence.getProfile();
                }
                if( profile == null )
                {
                    profile = new DefaultProfile();
                }

                // This is a substring test on the comma-separated FILTERS value, not a test on
                // single list entries.
                boolean transformOn = profile.getString( PDFCProperty.FILTERS ).contains( TextTransformFilter.FILTER_NAME );
                List<TransformOperation> enabledOperations = EnumParser.getConfiguredValues( profile, TextTransformPlugin.TRANSFORM_OPERATIONS, TransformOperation.class );

                for( TransformOperation operation : TransformOperation.values() )
                {
                    ConfigKey configKey = OPERATION_KEYS.get( operation );
                    // For example, if the filter is listed and enabledOperations holds only
                    // REPLACE_IDENTICAL, then REPLACE_IDENTICAL gets "true" and
                    // REPLACE_CONFUSABLES gets "false". If the filter is not listed, both get
                    // "false".
                    String value = Boolean.valueOf( transformOn && enabledOperations.contains( operation ) ).toString();

                    // Priorities rise by 10 in enum order, so REPLACE_IDENTICAL gets 2500 and
                    // REPLACE_CONFUSABLES gets 2510.
                    configProperties.add( new BooleanConfigProperty( 2500 + priority, configKey.getKey(),
                                                        "Boolean",
                                                        translate( settings, configKey.getKey() ),
                                                        null, null, value ) );
                    priority += 10;
                }
                break;
            }
        }
    }

    @Override
    public void addConditionsTo( List<ConfigConditionAction> actions, String categoryKey, boolean advanced, ConfigStructureSettings settings )
    {
        // Each operation's checkbox becomes enabled only while the PDFCConfigKey.TEXT property
        // equals true, and this happens only in the compare configuration category.
        if( "category.compare.configuration".equals( categoryKey ) )
        {
            for( TransformOperation operation : TransformOperation.values() )
            {
                ConfigKey configKey = OPERATION_KEYS.get( operation );
                ConditionGenerator generator = new ConditionGenerator();
                actions.add( generator.enableActionFor( generator.createCondition().property( PDFCConfigKey.TEXT ).equals().value( Boolean.TRUE ), configKey ) );
            }
        }
    }

    @Override
    public void validate( @Nullable String categoryKey, @Nonnull ArrayList<ConfigValidationMsg> messages,
                          @Nonnull ArrayList<ConfigConditionAction> conditions, @Nonnull ConfigStructureSettings settings )
    {

    }

    @Override
    public void action( String actionKey, ArrayList<ConfigValidationMsg> messages, ConfigStructureSettings settings )
    {

    }

    @Override
    public ConfigStructure.SaveState save( String key, String value, ConfigStructureSettings settings )
    {
        // Returns NONE for keys that do not belong to this provider.
        TransformOperation operation = KEY_OPERATIONS.get( key );
        if( operation == null )
        {
            return ConfigStructure.SaveState.NONE;
        }
        ProfilePersistence configurationPersistence = PDFCProfileStructureProvider.getConfigurationPersistence( settings );
        // Without a persistence there is no profile to change, so nothing is saved.
        if( configurationPersistence == null )
        {
            return ConfigStructure.SaveState.NONE;
        }
        DefaultProfile profile = configurationPersistence.getProfile();
        // The filter name is always added to FILTERS, even when the value turns an operation off.
        // Turning an operation off removes it only from TRANSFORM_OPERATIONS. The "|=" ensures
        // both calls always run.
        boolean save = setListEntry( PDFCProperty.FILTERS, TextTransformFilter.FILTER_NAME, true, profile );
        // Only a case-insensitive "true" enables the operation. Any other value removes it.
        save |= setListEntry( TextTransformPlugin.TRANSFORM_OPERATIONS, operation.name(),
                              "true".equalsIgnoreCase( value ), profile );
        // The profile is written only if either list changed, yet SAVE is returned even when
        // nothing changed.
        if( save )
        {
            ProfilePersistenceManager pm = PluginManager.getSingleInstance( ProfilePersistenceManager.class );
            try
            {
                pm.save( configurationPersistence, UserManager.getInstance().getCurrentUserAccountID() );
            }
            catch( IOException e )
            {
                // A write failure is logged and reported as NONE.
                PDFCCore.LOGGER_CORE.error( e );
                return ConfigStructure.SaveState.NONE;
            }
        }
        return ConfigStructure.SaveState.SAVE;
    }

    /**
     * Adds or removes one entry in a property stored as a comma-separated list and writes the
     * joined list back. It returns true only if the list changed, so callers can skip saving
     * otherwise.
     */
    private boolean setListEntry( PDFCProperty<?> property, String entry, boolean enable, IProfile profile )
    {
        // Only the whole string is trimmed, not each entry. Arrays.asList gives a fixed-size list,
        // which is why the branches below copy it before adding or removing.
        List<String> currentEntries = Arrays.asList( profile.getString( property ).trim().split( "," ) );
        boolean save = false;
        if( enable )
        {
            if( !currentEntries.contains( entry ) )
            {
                currentEntries = new ArrayList<>( currentEntries );
                currentEntries.add( entry );
                save = true;
            }
        }
        else
        {
            if( currentEntries.contains( entry ) )
            {
                currentEntries = new ArrayList<>( currentEntries );
                // List.remove drops only the first equal entry, so a duplicate further along stays
                // in the list.
                currentEntries.remove( entry );
                save = true;
            }
        }
        if( save )
        {
            // An empty property splits into a single empty entry, which would otherwise leave a
            // leading comma. For example, enabling "TEXTTRANSFORM" on "" gives ["",
            // "TEXTTRANSFORM"] and then the stored value "TEXTTRANSFORM".
            currentEntries.remove( "" );
            profile.putValue( property, String.join( ",", currentEntries ) );
        }
        return save;
    }

    @Override
    public String getApplicationKey()
    {
        return "PDFC";
    }

}
