/*
 * Takes a list of provider objects and returns a single Object.
 */
package com.dortera.cbpl.unicom.adapter;

import java.util.List;

public interface UnicomAdapter {
    Object filter(List<Object> providers);
}
