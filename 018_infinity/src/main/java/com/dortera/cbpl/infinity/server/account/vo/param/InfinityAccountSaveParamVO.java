package com.dortera.cbpl.infinity.server.account.vo.param;

import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 对外提供接口的认证账号 保存参数: the account fields of the response VO and the remark.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(value = "对外提供接口的认证账号")
public class InfinityAccountSaveParamVO extends InfinityAccountRespVO {

    @ApiModelProperty(value = "备注")
    private String remark;
}
