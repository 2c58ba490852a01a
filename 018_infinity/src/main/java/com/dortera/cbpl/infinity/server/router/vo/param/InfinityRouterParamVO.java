/*
 * Holds router lookup keys in a Lombok value object, with generated getters, setters, equals and a
 * builder.
 */
package com.dortera.cbpl.infinity.server.router.vo.param;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class InfinityRouterParamVO {
    private Long authId;
    private String platformCode;
    private String buCode;
    private String routerCode;

    /**
     * Leaves authId null; arguments run platform, router, buCode, unlike the field order, so
     * swapping them mismatches silently.
     */
    public static InfinityRouterParamVO of(String platformCode, String routerCode, String buCode) {
        return builder()
                .platformCode(platformCode)
                .routerCode(routerCode)
                .buCode(buCode)
                .build();
    }
}
