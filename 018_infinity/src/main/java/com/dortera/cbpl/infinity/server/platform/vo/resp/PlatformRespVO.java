package com.dortera.cbpl.infinity.server.platform.vo.resp;

import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformSaveParamVO;
import io.swagger.annotations.ApiModel;

/**
 * 外部平台: the same fields as the save parameter.
 */
@ApiModel(value = "外部平台")
public class PlatformRespVO extends PlatformSaveParamVO {
}
