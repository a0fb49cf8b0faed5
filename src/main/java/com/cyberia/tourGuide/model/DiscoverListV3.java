/*
 * Subclass that fixes ResultList to DiscoverV3 items and adds nothing else.
 */
package com.cyberia.tourGuide.model;

public class DiscoverListV3 extends ResultList<DiscoverV3> {
	
}
