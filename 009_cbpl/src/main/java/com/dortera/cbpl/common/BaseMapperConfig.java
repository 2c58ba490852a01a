/*
 * Shared MapStruct settings: mappers using it ignore unmapped target and source properties.
 */
package com.dortera.cbpl.common;

import org.mapstruct.MapperConfig;
import org.mapstruct.ReportingPolicy;

@MapperConfig(
        unmappedTargetPolicy = ReportingPolicy.IGNORE,
        unmappedSourcePolicy = ReportingPolicy.IGNORE

)
public interface BaseMapperConfig {

}
