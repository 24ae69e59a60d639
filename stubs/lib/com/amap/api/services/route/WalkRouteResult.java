// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a route answer the app never asks for.
package com.amap.api.services.route;

public class WalkRouteResult {
}
