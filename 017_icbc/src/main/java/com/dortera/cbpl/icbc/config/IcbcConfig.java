/*
 * Binds the `icbc`-prefixed properties into a Spring bean holding both ICBC QR code endpoint URLs.
 */
package com.dortera.cbpl.icbc.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "icbc")
public class IcbcConfig {
    private String icbcQrcodeUrl;
    private String icbcQrcodeResultUrl;
}
