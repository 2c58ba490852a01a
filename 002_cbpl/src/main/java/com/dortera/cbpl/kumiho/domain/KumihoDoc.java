/*
 * Abstract base for documents written to Elasticsearch. It maps a key field to "@rowKey" as a
 * keyword and a time field to "@timestamp" as a date, and it inherits the query fields of
 * AbstractOrderQueryParam.
 */
package com.dortera.cbpl.kumiho.domain;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModelProperty;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.elasticsearch.annotations.DateFormat;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class KumihoDoc extends AbstractOrderQueryParam {

    private static final long serialVersionUID = -4014168814160247632L;

    @ApiModelProperty(value = "文档主键")
    @Field(name = "@rowKey", type = FieldType.Keyword)
    private String rowKey;

    @ApiModelProperty(value = "记录时间")
    @Field(name = "@timestamp", type = FieldType.Date, format = DateFormat.date_hour_minute_second_millis)
    private Instant timestamp = Instant.now();

    /**
     * Because this method exists, Lombok generates no getter for rowKey, so each subclass decides
     * which value is returned as the document key.
     */
    public abstract String getRowKey();
}
