// Example program that plays the server's part for the plug-in; not the server.
package example;

import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.texttransform.TextTransformPlugin;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.model.text.WordElement;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPluginManager;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Starts the plug-in with "pdfc" and "pdfcserver" loaded and runs one command: settings, set or compare. */
public class ExampleServer
{
    private static final PrintStream OUT = new PrintStream( new FileOutputStream( FileDescriptor.out ), true, StandardCharsets.UTF_8 );

    /** Runs the command that args give. */
    public static void main( String[] args ) throws IOException
    {
        ServerPluginManager manager = new ServerPluginManager( "pdfc", "pdfcserver" );
        HelpProviderContainer help = new HelpProviderContainer();
        TextTransformPlugin plugin = new TextTransformPlugin();
        plugin.registerHelp( help );
        plugin.registerExtension( manager );
        plugin.init( manager );
        PluginInfo info = TextTransformPlugin.class.getAnnotation( PluginInfo.class );
        OUT.println( "plug-in " + info.id() + " " + info.version() );
        List<ISortFilterFactory> factories = manager.get( ISortFilterFactory.class );
        factories.forEach( f -> OUT.println( "sort filter " + f.getName() + " flags " + f.getFlags() + " setting " + f.getProperties()[0].getName() ) );
        help.getProviders().forEach( h -> OUT.println( "help " + h.getTopic() + " " + h.getHelpId() ) );
        List<ConfigStructureProvider> providers = manager.get( ConfigStructureProvider.class );
        providers.forEach( p -> OUT.println( "settings provider " + p.getClass().getName() ) );

        ProfilePersistenceManager persistenceManager = PluginManager.getSingleInstance( ProfilePersistenceManager.class );
        ProfilePersistence persistence = persistenceManager.load();
        ConfigStructureSettings settings = new ConfigStructureSettings( persistence );
        String command = args.length == 1 || args.length == 3 ? args[0] : "";
        if( command.equals( "settings" ) )
        {
            for( ConfigStructureProvider provider : providers )
            {
                Set<ConfigProperty> properties = new LinkedHashSet<>();
                provider.addPropertiesTo( properties, "propertygroup.pdfccompareconfig.compare.text", false, settings );
                properties.forEach( p -> OUT.println( "checkbox " + p ) );
                List<ConfigConditionAction> actions = new ArrayList<>();
                provider.addConditionsTo( actions, "category.compare.configuration", false, settings );
                actions.forEach( a -> OUT.println( "condition: " + a ) );
            }
        }
        else if( command.equals( "set" ) )
        {
            providers.forEach( p -> OUT.println( "save " + args[1] + "=" + args[2] + ": " + p.save( args[1], args[2], settings ) ) );
            printProfile( persistenceManager.load().getProfile() );
        }
        else if( command.equals( "compare" ) )
        {
            printProfile( persistence.getProfile() );
            List<ISortFilter> filters = new ArrayList<>();
            factories.forEach( f -> filters.add( f.createFilter( persistence.getProfile() ) ) );
            filterDocument( Path.of( args[1] ), true, filters );
            filterDocument( Path.of( args[2] ), false, filters );
            for( ISortFilter filter : filters )
            {
                OUT.println( "highlights by page, first: " + filter.getHighlightProvider().getFirst() );
                OUT.println( "highlights by page, second: " + filter.getHighlightProvider().getSecond() );
            }
        }
        else
        {
            OUT.println( "usage: settings | set KEY VALUE | compare FIRST SECOND" );
            System.exit( 2 );
        }
    }

    private static void printProfile( DefaultProfile profile )
    {
        OUT.println( "profile FILTERS=" + profile.getString( PDFCProperty.FILTERS ) + " TRANSFORM_OPERATIONS="
                        + profile.getString( TextTransformPlugin.TRANSFORM_OPERATIONS ) );
    }

    /** Reads a document, one page a line and one box a word, runs the filters on each page and prints its words. */
    private static void filterDocument( Path file, boolean first, List<ISortFilter> filters ) throws IOException
    {
        List<String> pages = Files.readAllLines( file, StandardCharsets.UTF_8 );
        for( int pageNr = 0; pageNr < pages.size(); pageNr++ )
        {
            List<DrawableElement> elements = new ArrayList<>();
            int x = 10;
            for( String word : pages.get( pageNr ).trim().split( "\\s+" ) )
            {
                elements.add( new WordElement( word, x, 20, 6 * word.length(), 10 ) );
                x += 6 * word.length() + 4;
            }
            for( ISortFilter filter : filters )
            {
                elements = filter.sortOrFilterPage( pageNr, elements, first, new ArrayList<>() );
            }
            OUT.println( (first ? "first" : "second") + " page " + pageNr + ": "
                            + elements.stream().map( element -> ((WordElement)element).getCompareWord() ).toList() );
        }
    }
}
