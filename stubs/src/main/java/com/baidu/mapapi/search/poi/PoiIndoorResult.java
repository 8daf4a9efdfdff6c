// Stand-in for the map SDK's PoiIndoorResult (baidu mapapi search): the POI search is never run here, so
// this result carries nothing.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
