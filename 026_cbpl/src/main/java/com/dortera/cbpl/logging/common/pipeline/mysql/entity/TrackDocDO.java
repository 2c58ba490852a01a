/*
 * Serves as the JPA entity for the track_doc table, where each row holds one unified log record.
 * It stores the request, response, business, client-IP and error details as plain strings, plus
 * the shared columns from BaseEntity. It mirrors the fields copied into the MongoDB track
 * document, so each log record can be kept in either store.
 */
package com.dortera.cbpl.logging.common.pipeline.mysql.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * Lombok adds chained setters that return this, and equality that includes BaseEntity's fields.
 * DynamicInsert leaves null properties out of each INSERT, so database defaults apply to them.
 * DynamicUpdate writes only the columns that changed.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@Table(name = "track_doc")
@org.hibernate.annotations.Table(appliesTo = "track_doc", comment = "统一日志记录内容")
@ApiModel(value = "统一日志记录内容")
@Entity
@DynamicInsert
@DynamicUpdate
public class TrackDocDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 536196191631368690L;

    /**
     * length only sizes the column when Hibernate creates the schema; the entity does not check
     * string length before saving.
     */
    @ApiModelProperty(value = "链路ID")
    @Column(name = "trace_id", nullable = true, length = 128)
    private String traceId;

    /***************************************** 请求日志信息 start ***********************************************/
    @ApiModelProperty(value = "请求地址")
    @Column(name = "request_url", nullable = true, length = 255)
    private String requestUrl;

    @ApiModelProperty(value = "请求方式")
    @Column(name = "request_method", nullable = true, length = 64)
    private String requestMethod;

    /**
     * text columns avoid JPA's default length of 255 for String columns, so large headers,
     * parameters and bodies fit.
     */
    @ApiModelProperty(value = "请求头信息")
    @Column(name = "request_header", nullable = true, columnDefinition = "text")
    private String requestHeader;

    @ApiModelProperty(value = "请求参数：包含查询参数和表单参数")
    @Column(name = "request_params", nullable = true, columnDefinition = "text")
    private String requestParams;

    @ApiModelProperty(value = "请求体信息")
    @Column(name = "request_body", nullable = true, columnDefinition = "text")
    private String requestBody;
    /***************************************** 请求日志信息 end ***********************************************/

    /***************************************** 返回日志信息 start ***********************************************/
    @ApiModelProperty(value = "请求返回信息，字符串类型")
    @Column(name = "response_data", nullable = true, columnDefinition = "text")
    private String responseData;
    /***************************************** 返回日志信息 end ***********************************************/

    /***************************************** 业务日志信息 start ***********************************************/
    @ApiModelProperty(value = "业务类型(自定义传值)")
    @Column(name = "track_type", nullable = true, length = 64)
    private String trackType;

    /**
     * Like trace_id, the business key is capped at 128 characters in the schema.
     */
    @ApiModelProperty(value = "业务主键")
    @Column(name = "biz_key", nullable = true, length = 128)
    private String bizKey;
    /***************************************** 业务日志信息 end ***********************************************/

    /***************************************** 客户端信息 start ***********************************************/
    @ApiModelProperty(value = "客户端IP")
    @Column(name = "address_ip", nullable = true, length = 128)
    private String addressIp;
    /***************************************** 客户端信息 end ***********************************************/

    @ApiModelProperty(value = "业务记录的日志")
    @Column(name = "event_message", nullable = true, columnDefinition = "text")
    private String eventMessage;

    /**
     * Stored as one text column, so nested keys such as bizId cannot be filtered as separate
     * columns, as the MongoDB audit query does with eventParam.bizId.
     */
    @ApiModelProperty(value = "业务记录的参数")
    @Column(name = "event_param", nullable = true, columnDefinition = "text")
    private String eventParam;

    /**
     * Nullable like every column here, so a record without an error simply leaves it empty.
     */
    @ApiModelProperty(value = "错误信息")
    @Column(name = "error_message", nullable = true, columnDefinition = "text")
    private String errorMessage;
}
