/*
 * Gives a page of DiscoverV3 results a concrete, non-generic PageResult type and adds no members
 * of its own.
 */
package com.cyberia.tourGuide.model;

public class DiscoverV3List extends PageResult<DiscoverV3> {

}
