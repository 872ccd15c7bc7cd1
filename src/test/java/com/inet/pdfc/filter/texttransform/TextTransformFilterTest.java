/*
 * Tests the text transform sort filter by running pages of words through it and checking the
 * rewritten compare words and the highlights it records. Each filter comes from the plug-in's
 * registered factory, built with a profile that either leaves TRANSFORM_OPERATIONS unset, so its
 * default applies, or sets it to a comma list. The filter rewrites the given WordElement objects
 * in place, so the tests read results from those same objects and ignore the returned list.
 */
package com.inet.pdfc.filter.texttransform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.generator.continuous.structure.StructureElement;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.model.text.WordElement;
import com.inet.plugin.ServerPluginManager;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Comparing rewrites and highlights the words of each page. */
public class TextTransformFilterTest
{
    /**
     * Registers the plug-in on a fresh manager on each call, so each filter has its own factory;
     * null keeps the property unset, while an empty string stores an empty operation list.
     */
    private static ISortFilter createFilter( String operations )
    {
        ServerPluginManager manager = new ServerPluginManager( "pdfc" );
        new TextTransformPlugin().registerExtension( manager );
        DefaultProfile profile = new DefaultProfile();
        if( operations != null )
        {
            profile.putValue( TextTransformPlugin.TRANSFORM_OPERATIONS, operations );
        }
        return manager.get( ISortFilterFactory.class ).get( 0 ).createFilter( profile );
    }

    /**
     * Runs a page of one word as page 0, with orderFirst true and no compare results, and reads
     * back that word's compare word.
     */
    private static String filterWord( ISortFilter filter, String word )
    {
        WordElement element = new WordElement( word, 0, 0, 1, 1 );
        filter.sortOrFilterPage( 0, List.of( element ), true, null );
        return element.getCompareWord();
    }

    /** REPLACE_IDENTICAL, the default, also inside structures; with no operation the page passes through. */
    @Test
    public void replaceIdentical()
    {
        ISortFilter filter = createFilter( null );
        WordElement ligature = new WordElement( "ﬀ", 10, 20, 30, 8 );
        WordElement plain = new WordElement( "plain", 50, 20, 30, 8 );
        WordElement nested = new WordElement( "ﬁ", 5, 40, 6, 8 );
        // Page 3 with orderFirst false; the last word sits inside a StructureElement, so the
        // filter has to descend into its children to reach it.
        filter.sortOrFilterPage( 3, List.of( ligature, plain, new StructureElement( List.of( nested ) ) ), false, null );

        assertEquals( List.of( "ff", "plain", "fi" ), List.of( ligature.getCompareWord(), plain.getCompareWord(), nested.getCompareWord() ) );
        // Each changed word gets a box grown by one on every side: the ligature at 10,20 with size
        // 30x8 becomes 9,19 with 32x10, and the nested word at 5,40 with 6x8 becomes 4,39 with
        // 8x10; "plain" is unchanged and gets none.
        assertEquals( "[9,19 32x10 ff, 4,39 8x10 fi]", filter.getHighlightProvider().getSecond().get( 3 ).toString() );
        // With orderFirst false, nothing is recorded for the first document.
        assertEquals( "{}", filter.getHighlightProvider().getFirst().toString() );
        // An empty list switches every operation off, unlike null, which falls back to the
        // default.
        assertEquals( "ﬀ", filterWord( createFilter( "" ), "ﬀ" ) );
    }

    /** REPLACE_CONFUSABLES, code points above FFFF included; REPLACE_IDENTICAL runs first in either order. */
    @Test
    public void replaceConfusables()
    {
        ISortFilter filter = createFilter( "REPLACE_CONFUSABLES" );
        assertEquals( "Apple", filterWord( filter, "Αpple" ) );
        // A code point above FFFF is a surrogate pair in Java, and it must map to a single "A".
        assertEquals( "A", filterWord( filter, "𝐀" ) );
        // A supplementary code point with no replacement is expected to stay whole after the
        // mapped letter before it is rewritten.
        assertEquals( "Ax😀", filterWord( filter, "Αx😀" ) );
        // Both list orders are expected to give "l", since identical replacement runs first
        // whatever order the list names.
        assertEquals( "l", filterWord( createFilter( "REPLACE_CONFUSABLES,REPLACE_IDENTICAL" ), "①" ) );
        assertEquals( "l", filterWord( createFilter( "REPLACE_IDENTICAL,REPLACE_CONFUSABLES" ), "①" ) );
    }
}
