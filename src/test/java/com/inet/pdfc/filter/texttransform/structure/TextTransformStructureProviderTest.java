/*
 * Tests the settings provider, which shows two checkboxes in the text comparison group and writes
 * them back into the profile. The checkboxes read their values from the profile that the shared
 * ConfigStructureSettings wraps. Their enabling conditions depend on compare.text. Saving writes
 * through ProfilePersistenceManager to a file, and the saving test loads that file to build a
 * filter. JUnit creates a new instance for each test, so the manager, persistence and settings
 * fields start fresh every time.
 */
package com.inet.pdfc.filter.texttransform.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.inet.config.structure.ConfigStructure.SaveState;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.texttransform.TextTransformPlugin;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.model.text.WordElement;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.plugin.ServerPluginManager;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings page shows the checkboxes and saves them into the profile. */
public class TextTransformStructureProviderTest
{
    /**
     * Started with "pdfcserver", since the plug-in registers its settings provider only then.
     */
    private ServerPluginManager manager = new ServerPluginManager( "pdfc", "pdfcserver" );

    /**
     * An empty in-memory profile; the settings below let the provider read and edit it.
     */
    private ProfilePersistence persistence = new ProfilePersistence( new DefaultProfile() );

    private ConfigStructureSettings settings = new ConfigStructureSettings( persistence );

    /**
     * Registers the plug-in and takes the first ConfigStructureProvider, which is the text
     * transform provider.
     */
    private ConfigStructureProvider startProvider()
    {
        new TextTransformPlugin().registerExtension( manager );
        return manager.get( ConfigStructureProvider.class ).get( 0 );
    }

    /** Both checkboxes, on only while FILTERS holds TEXTTRANSFORM and the operation is on, enabled by TEXT. */
    @Test
    public void settingsPage()
    {
        ConfigStructureProvider provider = startProvider();
        // Only FILTERS is set, so TRANSFORM_OPERATIONS keeps its default: normalize shows true and
        // confusables false.
        persistence.getProfile().putValue( PDFCProperty.FILTERS, "TEXTTRANSFORM" );
        Set<ConfigProperty> properties = new LinkedHashSet<>();
        provider.addPropertiesTo( properties, "propertygroup.pdfccompareconfig.compare.text", false, settings );
        // The format comes from the stub ConfigProperty: priority, key, quoted label and value;
        // 2500 sorts normalize before confusables.
        assertEquals( "[2500 pdfc.filter.texttransform.normalize \"Normalize identical characters\" true, "
                        + "2510 pdfc.filter.texttransform.confusables \"Replace confusable characters\" false]", properties.toString() );

        List<ConfigConditionAction> actions = new ArrayList<>();
        // Conditions are requested for the comparison configuration category, not for the property
        // group used above.
        provider.addConditionsTo( actions, "category.compare.configuration", false, settings );
        assertEquals( "[enable pdfc.filter.texttransform.normalize while compare.text equals true, "
                        + "enable pdfc.filter.texttransform.confusables while compare.text equals true]", actions.toString() );
    }

    /** Saving stores the profile, which the next comparison uses; clearing the last operation leaves none; no profile saves nothing. */
    @Test
    public void saving( @TempDir Path dir ) throws IOException
    {
        // Points the profile store at a file in the temporary folder, so each run starts with no
        // stored profile.
        System.setProperty( "texttransform.profile", dir.resolve( "profile.properties" ).toString() );
        // The same store instance the provider gets, so load() sees what save wrote.
        ProfilePersistenceManager store = PluginManager.getSingleInstance( ProfilePersistenceManager.class );
        ConfigStructureProvider provider = startProvider();
        // compare.text is not one of the provider's keys, so it answers NONE.
        assertEquals( SaveState.NONE, provider.save( "compare.text", "true", settings ) );
        // Without a profile, nothing is saved and NONE comes back even for the provider's own key.
        assertEquals( SaveState.NONE, provider.save( "pdfc.filter.texttransform.normalize", "true", new ConfigStructureSettings( null ) ) );
        // Starting from the default, switching confusables on keeps REPLACE_IDENTICAL, appends
        // REPLACE_CONFUSABLES and adds TEXTTRANSFORM to FILTERS.
        assertEquals( SaveState.SAVE, provider.save( "pdfc.filter.texttransform.confusables", "true", settings ) );
        DefaultProfile stored = store.load().getProfile();
        // A TreeMap sorts the keys, so the string does not depend on the order of the Properties
        // hash.
        assertEquals( "{FILTERS=TEXTTRANSFORM, TRANSFORM_OPERATIONS=REPLACE_IDENTICAL,REPLACE_CONFUSABLES}", new TreeMap<>( stored.getValues() ).toString() );
        WordElement word = new WordElement( "①", 0, 0, 1, 1 );
        // A filter built from the loaded profile applies both saved operations.
        manager.get( ISortFilterFactory.class ).get( 0 ).createFilter( stored ).sortOrFilterPage( 0, List.of( word ), true, null );
        assertEquals( "l", word.getCompareWord() );

        provider.save( "pdfc.filter.texttransform.normalize", "false", settings );
        provider.save( "pdfc.filter.texttransform.confusables", "false", settings );
        // Clearing both operations stores an empty list rather than removing the key, and FILTERS
        // keeps TEXTTRANSFORM; as in the filter test, an empty list means no operation runs.
        assertEquals( "{FILTERS=TEXTTRANSFORM, TRANSFORM_OPERATIONS=}", new TreeMap<>( store.load().getProfile().getValues() ).toString() );
    }
}
