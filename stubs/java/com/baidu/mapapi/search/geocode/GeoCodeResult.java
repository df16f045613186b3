// Stand-in for the Baidu search SDK's GeoCodeResult (address to point); only named by the listener,
// since the app only asks for reverse geocoding.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
