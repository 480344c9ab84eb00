/*
 * Registers an empty Marker implementation as a DRouter service, with cache set to 2.
 */
package app.binding.service;

import app.binding.marker.Marker;

import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = {Marker.class})
public final class CachedService implements Marker {}
