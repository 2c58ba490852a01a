/*
 * Holds the fields of a request to save a picture configuration, from name, URL and sort order to
 * link target, region and branch, a date-time window and stored file codes. Lombok's @Data
 * generates its accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package com.dortera.cbpl.web.picture.vo.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 图片配置（P）-保存-param
 */
@Data
public class PictureSaveParamVO implements Serializable {
    /**
     * Fixed so the serialized form stays compatible across recompiles; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 6301002383800444019L;

    /**
     * Boxed types here and below stay null when a request omits the value, unlike primitives,
     * which would default to zero.
     */
    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "图片名称")
    private String picName;

    @ApiModelProperty(value = "缺省标题")
    private String imgAlt;
    
    @ApiModelProperty(value = "位置")
    private String position;

    @ApiModelProperty(value = "类型")
    private String picType;

    @ApiModelProperty(value = "地址, not null")
    private String picUrl;

    @ApiModelProperty(value = "状态")
    private String picStatus;

    @ApiModelProperty(value = "序号")
    private Integer picSort;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "是否替代")
    private String updateFlag;

    @ApiModelProperty(value = "链接类型")
    private Integer linkType;

    @ApiModelProperty(value = "跳转链接")
    private String linkUrl;
    
    @ApiModelProperty(value = "颜色")
    private String picColor;
    
    @ApiModelProperty(value = "区域")
    private String region;

    @ApiModelProperty(value = "区域name")
    private String regionName;

    @ApiModelProperty(value = "分公司")
    private String branchCompany;

    @ApiModelProperty(value = "分公司name")
    private String branchCompanyName;

    /**
     * LocalDateTime holds no time zone, so this window is read in whatever zone the caller
     * assumes.
     */
    @ApiModelProperty(value = "广告滚动起始日期")
    private LocalDateTime annBeginTime;
    
    @ApiModelProperty(value = "广告滚动结束日期")
    private LocalDateTime annEndTime;

    @ApiModelProperty(value = "游客默认显示状态")
    private String touristStatus;
    
    
    /**
     * The six parts are separate strings, and nothing in this class joins them into linkUrl.
     */
    @ApiModelProperty(value = "linkUrlPart1")
    private String linkUrlPart1;

    @ApiModelProperty(value = "linkUrlPart2")
    private String linkUrlPart2;

    @ApiModelProperty(value = "linkUrlPart3")
    private String linkUrlPart3;

    @ApiModelProperty(value = "linkUrlPart4")
    private String linkUrlPart4;

    @ApiModelProperty(value = "linkUrlPart5")
    private String linkUrlPart5;

    @ApiModelProperty(value = "linkUrlPart6")
    private String linkUrlPart6;


    @ApiModelProperty(value = "图片编码")
    private String picFileCode;

    @ApiModelProperty(value = "图片名称")
    private String picFileName;

    /**
     * A second set of file code, name and URL, kept separate from the unsuffixed fields.
     */
    @ApiModelProperty(value = "图片编码1")
    private String picFileCode1;

    @ApiModelProperty(value = "图片名称1")
    private String picFileName1;

    @ApiModelProperty(value = "图片连接1")
    private String picUrl1;

}
