/*
 * Request parameters selecting an organization and a platform by code.
 */
package com.dortera.cbpl.infinity.server.platform.vo.param;

import lombok.Data;

@Data
public class InfinityPlatformParamVO {

    private String buCode;

    private String platformCode;
}
