package com.inet.pdfc.filter.texttransform;

import com.inet.annotations.InternalApi;
import com.inet.pdfc.PDFCCore;
import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.generator.continuous.structure.StructureElement;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.pdfc.generator.filter.SortFilterBase;
import com.inet.pdfc.generator.message.BasicHighlightDataImpl;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.generator.model.text.WordElement;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.util.EnumParser;
import com.inet.pdfc.util.LocationUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter works on a character base. Some letters can be represented by more than one unicode point; the
 * configured operations transform the words of a page so that such characters are compared as equal.
 */
@InternalApi
public class TextTransformFilter extends SortFilterBase
{

    /**
     * name of the filter.
     */
    public static final String FILTER_NAME = "TEXTTRANSFORM";

    /**
     * Maps each operation to its string transformer; an operation without an entry would make the
     * lookup in sortOrFilterPage return null and throw.
     */
    private static final Map<TransformOperation, Transformer> TRANSFORMERS = new HashMap<>();

    static
    {
        TRANSFORMERS.put(TransformOperation.REPLACE_CONFUSABLES, TextTransformFilter::getReplacedString);
        TRANSFORMERS.put(TransformOperation.REPLACE_IDENTICAL, TextTransformFilter::getDecomposedString);
    }

    private interface Transformer extends Serializable
    {
        String transform(String value);
    }

    private HighlightProvider highlightProvider = new HighlightProvider();

    /**
     * Preparsed confusables.txt, maps a character to its replacement characters.
     */
    public static final Map<Integer, char[]> REPLACE_MAP = loadReplaceMap( TextTransformFilter.class.getResourceAsStream( "confusables/confusables.txt" ) );

    private List<TransformOperation> operations = new ArrayList<>();


    /**
     * constructor
     */
    public TextTransformFilter()
    {
        super( FILTER_NAME );
    }


    @Override
    public ISortFilter setProfile( IProfile profile )
    {
        List<TransformOperation> enabledOperations = EnumParser.getConfiguredValues( profile,
                                                                                     TextTransformPlugin.TRANSFORM_OPERATIONS,
                                                                                     TransformOperation.class );
        operations.clear();
        // Iterates the enum rather than the configured list, so the operations always run in
        // declaration order (REPLACE_IDENTICAL before REPLACE_CONFUSABLES) and each runs at most
        // once, whatever order or duplicates the profile holds.
        for( TransformOperation op : TransformOperation.values() )
        {
            if( enabledOperations.contains( op ) )
            {
                operations.add( op );
            }
        }
        return this;
    }

    @Override
    public List<DrawableElement> sortOrFilterPage( int pageNr, List<DrawableElement> elements, boolean orderFirst,
                                                   List<CompareDiffGroup> compareResults )
    {
        // With no operation enabled the page is passed through untouched.
        if( operations.size() == 0 )
        {
            return elements;
        }
        for( DrawableElement elem : elements )
        {
            if( elem instanceof WordElement )
            {
                WordElement we = (WordElement)elem;
                String word = we.getCompareWord();
                String newWord = word;
                // Operations are chained: each one receives the output of the previous one.
                for( TransformOperation operation : operations )
                {
                    newWord = TRANSFORMERS.get( operation ).transform( newWord );
                }
                // Only changed words are rewritten and highlighted, so untouched text produces no
                // highlight.
                if( !word.equals( newWord ) )
                {
                    we.setWord( newWord, true );
                    highlightProvider.addHighlight( we, newWord, pageNr, orderFirst );
                }
            }
            else if( elem instanceof StructureElement )
            {
                StructureElement struct = (StructureElement)elem;
                // Structure elements are walked recursively; their children are transformed in
                // place and the returned list is ignored.
                sortOrFilterPage( pageNr, struct.getChildren(), orderFirst, compareResults );
            }
        }
        return elements;
    }

    @Override
    public HighlightProvider getHighlightProvider()
    {
        return highlightProvider;
    }

    /**
     * Decomposes the value with the NFKD normalization and removes all spaces.
     *
     * @param originalValue the original value
     * @return a new instance of the value or the instance of the value
     */
    public static String getDecomposedString( String originalValue )
    {
        String normalizedValue = Normalizer.normalize( originalValue, Normalizer.Form.NFKD );
        /*
         * remove all spaces
         */
        if( normalizedValue.indexOf( ' ' ) >= 0 )
        {
            normalizedValue = normalizedValue.replace( " ", "" );
        }
        return normalizedValue;
    }

    /**
     * Utility to process confusable unicode points. It uses the REPLACE_MAP that was parsed from confusables.txt.
     *
     * @param originalValue the original value
     * @return a new instance of the value or the instance of the value if no replacement was necessary
     */
    public static String getReplacedString( String originalValue )
    {
        // Decomposing to NFD first lets accents become separate code points, each of which is
        // looked up in the map by itself.
        String normalizedValue = Normalizer.isNormalized( originalValue, Normalizer.Form.NFD )
                        ? originalValue
                        : Normalizer.normalize( originalValue, Normalizer.Form.NFD );

        // The index advances by whole code points, so a surrogate pair is looked up and copied once.
        for( int i = 0; i < normalizedValue.length(); i += Character.charCount( normalizedValue.codePointAt( i ) ) )
        {
            Integer codePoint = normalizedValue.codePointAt( i );
            char[] value = REPLACE_MAP.get( codePoint );
            if( value != null )
            {
                StringBuilder sb;
                // Nothing is copied until the first replaceable code point; the prefix before it
                // is taken unchanged.
                if( i > 0 )
                {
                    sb = new StringBuilder( normalizedValue.substring( 0, i ) );
                }
                else
                {
                    sb = new StringBuilder();
                }
                sb.append( value );
                // Continues from the code point after the first match and copies or replaces the
                // rest in a single pass.
                i += Character.charCount( codePoint );
                for( ; i < normalizedValue.length(); i += Character.charCount( codePoint ) )
                {
                    codePoint = normalizedValue.codePointAt( i );
                    value = REPLACE_MAP.get( codePoint );
                    if( value != null )
                    {
                        sb.append( value );
                    }
                    else
                    {
                        sb.appendCodePoint( codePoint );
                    }
                }
                return sb.toString();
            }
        }
        // Returns the original instance, not the NFD form, when nothing was replaced, so the
        // caller's equals check sees no change.
        return originalValue;
    }


    /**
     * Load the unicode point replacement map from the given stream.
     *
     * @param inputStream the resource stream
     * @return the loaded map
     */
    private static Map<Integer, char[]> loadReplaceMap( InputStream inputStream )
    {
        BufferedReader br = new BufferedReader( new InputStreamReader( inputStream ) );
        String line = null;
        Map<Integer, char[]> replaceMap = new HashMap<>();
        try( br )
        {
            while( (line = br.readLine()) != null )
            {
                // Comment and empty lines are skipped both before and after trimming, so indented
                // comments are skipped as well.
                if( line.startsWith( "#" ) || line.length() == 0 )
                {
                    continue;
                }
                line = line.trim();
                if( line.startsWith( "#" ) || line.length() == 0 )
                {
                    continue;
                }
                // Expected line form: "source ; target target ... ; further fields"; only the
                // first two fields are used.
                String[] parts = line.split( "\\s*;\\s*" );
                if( parts.length < 2 )
                {
                    continue;
                }
                String source = parts[0];
                final String[] destParts = parts[1].split( "\\s+" );
                try
                {
                    // The key is the whole code point, also above FFFF, for example 1D400.
                    final int key = Integer.parseInt( source, 16 );
                    StringBuilder replacement = new StringBuilder();
                    for( int i = 0; i < destParts.length; i++ )
                    {
                        // Each target keeps its UTF-16 chars, two for a target above FFFF.
                        replacement.appendCodePoint( Integer.parseInt( destParts[i], 16 ) );
                    }
                    replaceMap.put( key, replacement.toString().toCharArray() );
                }
                catch( NumberFormatException e )
                {
                    PDFCCore.LOGGER_CORE.warn( e );
                }
            }
        }
        catch( IOException e )
        {
            PDFCCore.LOGGER_CORE.error( e );
        }
        return replaceMap;

    }

    private static class HighlightProvider extends BasicHighlightDataImpl
    {

        private static final Color HIGHLIGHT_COLOR = new Color( 0, 0, 128, 64 );

        /**
         * constructor
         */
        public HighlightProvider()
        {
            super( FILTER_NAME );
        }

        public void addHighlight( WordElement valueElement, String message, int pageNr, boolean first )
        {
            Rectangle valueOutline = LocationUtils.getOutline( valueElement );
            // The box is widened by one pixel on every side around the word outline, for example
            // 10,20,30x8 becomes 9,19,32x10.
            HighlightData.Highlight hi = new HighlightData.Highlight( valueOutline.x - 1, valueOutline.y - 1, valueOutline.width + 2,
                                                        valueOutline.height + 2, message,
                                                        HighlightData.Highlight.Appearance.RECTANGLE, HIGHLIGHT_COLOR );
            // The first and second document each keep their own highlights, grouped by page
            // number.
            Map<Integer, List<HighlightData.Highlight>> map = first ? getFirst() : getSecond();
            List<HighlightData.Highlight> pageList = map.get( pageNr );
            if( pageList == null )
            {
                pageList = new ArrayList<>();
                map.put( pageNr, pageList );
            }
            pageList.add( hi );
        }

    }

}
