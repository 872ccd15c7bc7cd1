package com.inet.pdfc.filter.texttransform;

/**
 * Types of transformation available for comparison.
 */
public enum TransformOperation
{
    /**
     * Decomposes characters, for example characters that are completed by something like a hook or an accent. See
     * {@link java.text.Normalizer#normalize(CharSequence, java.text.Normalizer.Form)
     * Normalizer#normalize(originalValue, Normalizer.Form.NFKD)}
     */
    REPLACE_IDENTICAL,

    /**
     * Not identical but very similar characters. This is for example a lower case L and an upper case I. See
     * confusables.txt.
     */
    REPLACE_CONFUSABLES
}
