/*
 * A JPA entity for table track_doc that holds one tracked request or event as eleven nullable text
 * columns, alongside the columns that BaseEntity contributes. Setters return this, so a record can
 * be filled in one chained expression. equals and hashCode combine the superclass result with
 * every own field, in the canEqual style. toString prints only the own fields.
 */
package com.dortera.cbpl.logging.common.data.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "track_doc")
@org.hibernate.annotations.Table(appliesTo = "track_doc", comment = "统一日志记录内容")
@ApiModel(value = "统一日志记录内容")
public class TrackDocDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 536196191631368690L;

    /**
     * length only shapes the column in the generated DDL. Nothing in this class checks string
     * length before persisting.
     */
    @ApiModelProperty(value = "链路ID")
    @Column(name = "trace_id", nullable = true, length = 128)
    private String traceId;

    @ApiModelProperty(value = "请求地址")
    @Column(name = "request_url", nullable = true, length = 255)
    private String requestUrl;

    @ApiModelProperty(value = "请求方式")
    @Column(name = "request_method", nullable = true, length = 64)
    private String requestMethod;

    /**
     * No length is set here or on the other unsized columns, so the JPA default of 255 applies
     * when the schema is generated.
     */
    @ApiModelProperty(value = "请求头信息")
    @Column(name = "request_header", nullable = true)
    private String requestHeader;

    @ApiModelProperty(value = "请求参数：包含查询参数和表单参数")
    @Column(name = "request_params", nullable = true)
    private String requestParams;

    @ApiModelProperty(value = "请求体信息")
    @Column(name = "request_body", nullable = true)
    private String requestBody;

    @ApiModelProperty(value = "请求返回信息，字符串类型")
    @Column(name = "response_data", nullable = true)
    private String responseData;

    @ApiModelProperty(value = "业务类型(自定义传值)")
    @Column(name = "track_type", nullable = true, length = 64)
    private String trackType;

    @ApiModelProperty(value = "客户端IP")
    @Column(name = "address_ip", nullable = true, length = 128)
    private String addressIp;

    @ApiModelProperty(value = "业务记录的参数")
    @Column(name = "event_param", nullable = true)
    private String eventParam;

    @ApiModelProperty(value = "错误信息")
    @Column(name = "error_message", nullable = true)
    private String errorMessage;

    public String getTraceId() {
        return traceId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestHeader() {
        return requestHeader;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getTrackType() {
        return trackType;
    }

    public String getAddressIp() {
        return addressIp;
    }

    public String getEventParam() {
        return eventParam;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Fluent setter: it returns this, so calls chain, as in new
     * TrackDocDO().setTraceId(t).setRequestUrl(u).setTrackType(k).
     */
    public TrackDocDO setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public TrackDocDO setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public TrackDocDO setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public TrackDocDO setRequestHeader(String requestHeader) {
        this.requestHeader = requestHeader;
        return this;
    }

    public TrackDocDO setRequestParams(String requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public TrackDocDO setRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public TrackDocDO setResponseData(String responseData) {
        this.responseData = responseData;
        return this;
    }

    public TrackDocDO setTrackType(String trackType) {
        this.trackType = trackType;
        return this;
    }

    public TrackDocDO setAddressIp(String addressIp) {
        this.addressIp = addressIp;
        return this;
    }

    public TrackDocDO setEventParam(String eventParam) {
        this.eventParam = eventParam;
        return this;
    }

    public TrackDocDO setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * Compares by value. It checks identity first, then type, then canEqual, then BaseEntity state
     * through super.equals, then each own field null-safely. All fields are mutable, so calling a
     * setter changes equality and the hash. Do not mutate an instance while it sits in a
     * hash-based collection.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof TrackDocDO)) return false;
        final TrackDocDO other = (TrackDocDO) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual then
        // rejects in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Receives o itself, so BaseEntity decides which of its own fields take part.
        if (!super.equals(o)) return false;
        final Object this$traceId = this.getTraceId();
        final Object other$traceId = other.getTraceId();
        // Two nulls count as equal. A null on one side only counts as unequal. Each later field
        // repeats this test.
        if (this$traceId == null ? other$traceId != null : !this$traceId.equals(other$traceId)) return false;
        final Object this$requestUrl = this.getRequestUrl();
        final Object other$requestUrl = other.getRequestUrl();
        if (this$requestUrl == null ? other$requestUrl != null : !this$requestUrl.equals(other$requestUrl))
            return false;
        final Object this$requestMethod = this.getRequestMethod();
        final Object other$requestMethod = other.getRequestMethod();
        if (this$requestMethod == null ? other$requestMethod != null : !this$requestMethod.equals(other$requestMethod))
            return false;
        final Object this$requestHeader = this.getRequestHeader();
        final Object other$requestHeader = other.getRequestHeader();
        if (this$requestHeader == null ? other$requestHeader != null : !this$requestHeader.equals(other$requestHeader))
            return false;
        final Object this$requestParams = this.getRequestParams();
        final Object other$requestParams = other.getRequestParams();
        if (this$requestParams == null ? other$requestParams != null : !this$requestParams.equals(other$requestParams))
            return false;
        final Object this$requestBody = this.getRequestBody();
        final Object other$requestBody = other.getRequestBody();
        if (this$requestBody == null ? other$requestBody != null : !this$requestBody.equals(other$requestBody))
            return false;
        final Object this$responseData = this.getResponseData();
        final Object other$responseData = other.getResponseData();
        if (this$responseData == null ? other$responseData != null : !this$responseData.equals(other$responseData))
            return false;
        final Object this$trackType = this.getTrackType();
        final Object other$trackType = other.getTrackType();
        if (this$trackType == null ? other$trackType != null : !this$trackType.equals(other$trackType)) return false;
        final Object this$addressIp = this.getAddressIp();
        final Object other$addressIp = other.getAddressIp();
        if (this$addressIp == null ? other$addressIp != null : !this$addressIp.equals(other$addressIp)) return false;
        final Object this$eventParam = this.getEventParam();
        final Object other$eventParam = other.getEventParam();
        if (this$eventParam == null ? other$eventParam != null : !this$eventParam.equals(other$eventParam))
            return false;
        final Object this$errorMessage = this.getErrorMessage();
        final Object other$errorMessage = other.getErrorMessage();
        if (this$errorMessage == null ? other$errorMessage != null : !this$errorMessage.equals(other$errorMessage))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields to equals should override this to require their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TrackDocDO;
    }

    /**
     * Folds each field into result with result = result * 59 + fieldHash, starting from
     * super.hashCode(). For example, if the super hash were 0, a null traceId gives 0 * 59 + 43 =
     * 43, and a null requestUrl then gives 43 * 59 + 43 = 2580.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $traceId = this.getTraceId();
        // 43 stands in for a null field, so a null still moves the hash instead of adding zero.
        result = result * PRIME + ($traceId == null ? 43 : $traceId.hashCode());
        final Object $requestUrl = this.getRequestUrl();
        result = result * PRIME + ($requestUrl == null ? 43 : $requestUrl.hashCode());
        final Object $requestMethod = this.getRequestMethod();
        result = result * PRIME + ($requestMethod == null ? 43 : $requestMethod.hashCode());
        final Object $requestHeader = this.getRequestHeader();
        result = result * PRIME + ($requestHeader == null ? 43 : $requestHeader.hashCode());
        final Object $requestParams = this.getRequestParams();
        result = result * PRIME + ($requestParams == null ? 43 : $requestParams.hashCode());
        final Object $requestBody = this.getRequestBody();
        result = result * PRIME + ($requestBody == null ? 43 : $requestBody.hashCode());
        final Object $responseData = this.getResponseData();
        result = result * PRIME + ($responseData == null ? 43 : $responseData.hashCode());
        final Object $trackType = this.getTrackType();
        result = result * PRIME + ($trackType == null ? 43 : $trackType.hashCode());
        final Object $addressIp = this.getAddressIp();
        result = result * PRIME + ($addressIp == null ? 43 : $addressIp.hashCode());
        final Object $eventParam = this.getEventParam();
        result = result * PRIME + ($eventParam == null ? 43 : $eventParam.hashCode());
        final Object $errorMessage = this.getErrorMessage();
        result = result * PRIME + ($errorMessage == null ? 43 : $errorMessage.hashCode());
        // Multiplication overflows and wraps silently under int arithmetic. The result is only
        // ever used as a hash value.
        return result;
    }

    @Override
    public String toString() {
        // Leaves out BaseEntity fields such as id, because super.toString is not called. It prints
        // header, body and response strings in full.
        return "TrackDocDO(traceId=" + this.getTraceId() + ", requestUrl=" + this.getRequestUrl() + ", requestMethod=" + this.getRequestMethod() + ", requestHeader=" + this.getRequestHeader() + ", requestParams=" + this.getRequestParams() + ", requestBody=" + this.getRequestBody() + ", responseData=" + this.getResponseData() + ", trackType=" + this.getTrackType() + ", addressIp=" + this.getAddressIp() + ", eventParam=" + this.getEventParam() + ", errorMessage=" + this.getErrorMessage() + ")";
    }
}
