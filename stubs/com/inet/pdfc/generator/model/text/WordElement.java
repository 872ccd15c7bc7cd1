// Stand-in of the server's API.
package com.inet.pdfc.generator.model.text;

import com.inet.pdfc.model.DrawableElement;

/** A word of a page. */
public class WordElement extends DrawableElement
{
    private String word;

    /** Creates a word with its box. */
    public WordElement( String word, int x, int y, int width, int height )
    {
        super( x, y, width, height );
        this.word = word;
    }

    /** @return the word as it is compared */
    public String getCompareWord()
    {
        return word;
    }

    /** Replaces the word that is compared; the stand-in ignores the flag. */
    public void setWord( String word, boolean replaced )
    {
        this.word = word;
    }
}
