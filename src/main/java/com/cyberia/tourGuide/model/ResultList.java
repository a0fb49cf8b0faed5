package com.cyberia.tourGuide.model;

/**
 * A list answer under the name DiscoverListV3 and LiveVideo.LiveVideoList use; PageResult holds
 * its list.
 */
public class ResultList<T> extends PageResult<T> {
}
