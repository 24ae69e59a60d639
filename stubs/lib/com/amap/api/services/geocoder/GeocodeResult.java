// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a geocode answer (the app never asks for one).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
