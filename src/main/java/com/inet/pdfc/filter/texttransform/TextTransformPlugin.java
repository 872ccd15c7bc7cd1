/*
 * Plugs the text transform comparison filter into the server plugin system. The static block
 * creates the TRANSFORM_OPERATIONS profile property, whose default turns on only
 * REPLACE_IDENTICAL. registerExtension then registers a sort filter factory for
 * TextTransformFilter that carries this property. When the optional "pdfcserver" plugin is loaded,
 * it also registers a configuration structure provider. registerHelp adds a help provider, while
 * init, reset and restart do nothing.
 */
package com.inet.pdfc.filter.texttransform;

import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.pdfc.PDFCCore;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.texttransform.structure.TextTransformStructureProvider;
import com.inet.pdfc.generator.filter.IFilterFactory;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.filter.SortFilterFactoryBase;
import com.inet.permissions.Permission;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;
import com.inet.plugin.help.HelpProviderImpl;

import java.util.Arrays;

/**
 * Text Transformation for comparison purposes. Some Unicode codepoints are very similar and can't be distinguished by
 * font rendering (i.e 'A', 'Α', 'Ꭺ'):<br>
 * 
 * {@link TransformOperation#REPLACE_CONFUSABLES} replaces all characters with similar characters (based on the
 * information from confusables.txt).<br>
 * 
 * {@link TransformOperation#REPLACE_IDENTICAL} to decompose characters and ligatures (ﬀ => ff).
 */
@PluginInfo(id="filter.texttransform", dependencies="pdfc", optionalDependencies="pdfcserver;help", 
            group="pdfc.filter;comparisons;pdfc.ocr",
            version="24.4.338",
            icon="com/inet/pdfc/filter/texttransform/structure/texttransform_48.png"
)
public class TextTransformPlugin implements ServerPlugin
{

    /**
     * Defines how the text should be transformed
     */
    public static final PDFCProperty<TransformOperation> TRANSFORM_OPERATIONS;

    /**
     * Both branches assign the local variable, so the final field gets exactly one value: either
     * the newly created property or, if construction throws anything, the property already known
     * under the same name.
     */
    static
    {
        PDFCProperty<TransformOperation> transformOperations;
        try
        {
            transformOperations = new PDFCProperty<>( "TRANSFORM_OPERATIONS", TransformOperation.class,
                                                      new TransformOperation[]{ TransformOperation.REPLACE_IDENTICAL } );
        }
        catch( Throwable e )
        {
            PDFCCore.LOGGER_CORE.error( e );
            // PDFCProperty.valueOf returns an untyped property, so the cast to the
            // TransformOperation type is unchecked.
            @SuppressWarnings("unchecked")
            PDFCProperty<TransformOperation> propValue = (PDFCProperty<TransformOperation>)PDFCProperty.valueOf( "TRANSFORM_OPERATIONS" );
            transformOperations = propValue;
        }
        TRANSFORM_OPERATIONS = transformOperations;
    }

    @Override
    public void registerHelp( HelpProviderContainer container )
    {
        container.add( new HelpProviderImpl( "comparison", 2525, new Permission[]{ null } )
        {
        }, new String[0] );
    }

    @Override
    public void registerExtension( ServerPluginManager pluginManager )
    {
        // The factory is flagged both as default and as internal, and it lists
        // TRANSFORM_OPERATIONS as the filter's property, which TextTransformFilter.setProfile
        // reads.
        pluginManager.register( ISortFilterFactory.class, new SortFilterFactoryBase( TextTransformFilter.FILTER_NAME,
                                                                                    TextTransformFilter.class,
                                                                                    Arrays.asList( IFilterFactory.FLAG.isDefault,
                                                                                                   IFilterFactory.FLAG.internal ),
                                                                                    new PDFCProperty[]{ TRANSFORM_OPERATIONS } ) );
        // The structure provider uses server structure classes such as
        // PDFCProfileStructureProvider and PDFCConfigKey. Those belong to the optional
        // "pdfcserver" dependency declared in PluginInfo, so the provider is registered only when
        // that plugin is present.
        if( pluginManager.isPluginLoaded( "pdfcserver" ) )
        {
            pluginManager.register( ConfigStructureProvider.class, new TextTransformStructureProvider() );
        }
    }

    /**
     * The lifecycle hooks are empty because all registration happens in registerHelp and
     * registerExtension.
     */
    @Override
    public void init( ServerPluginManager pluginManager )
    {
    }

    @Override
    public void reset()
    {
    }

    @Override
    public void restart()
    {
    }
}
