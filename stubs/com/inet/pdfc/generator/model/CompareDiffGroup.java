// Stand-in of the server's API.
package com.inet.pdfc.generator.model;

/** A group of differences that the comparison found. */
public class CompareDiffGroup
{
}
