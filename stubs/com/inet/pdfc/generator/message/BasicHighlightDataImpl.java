// Stand-in of the server's API.
package com.inet.pdfc.generator.message;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Keeps a filter's highlights in two maps, one for each document. */
public class BasicHighlightDataImpl implements HighlightData
{
    private final Map<Integer, List<Highlight>> first = new TreeMap<>();

    private final Map<Integer, List<Highlight>> second = new TreeMap<>();

    /** @param name the filter's name, which the stand-in does not use */
    public BasicHighlightDataImpl( String name )
    {
    }

    @Override
    public Map<Integer, List<Highlight>> getFirst()
    {
        return first;
    }

    @Override
    public Map<Integer, List<Highlight>> getSecond()
    {
        return second;
    }
}
