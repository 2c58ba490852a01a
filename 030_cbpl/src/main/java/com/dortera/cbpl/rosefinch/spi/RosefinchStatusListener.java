/*
 * Hook for config state changes. supports filters configs, and active or inactive receive a
 * matching config.
 */
package com.dortera.cbpl.rosefinch.spi;

import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;

public interface RosefinchStatusListener {

    boolean supports(RosefinchConfigDetailVO config);

    void active(RosefinchConfigDetailVO config);

    void inactive(RosefinchConfigDetailVO config);
}
