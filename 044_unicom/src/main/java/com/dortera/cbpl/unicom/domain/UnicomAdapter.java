/*
 * Contract whose implementations turn a list of objects into a single object.
 */
package com.dortera.cbpl.unicom.domain;

import java.util.List;

public interface UnicomAdapter {
    Object filter(List<Object> iterm);
}
