/*
 * Contract for vendor records: searching with query parameters, loading one vendor's detail by
 * numeric id, and saving a vendor so that its id comes back.
 */
package com.dortera.cbpl.unionpay.shoupay.data.service;

import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayVendorQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayVendorSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayVendorDetailVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayVendorRespVO;

import java.util.List;

public interface ShouPayVendorService {

    List<ShouPayVendorRespVO> shouPayVendorByParam(ShouPayVendorQueryParamVO query);

    ShouPayVendorDetailVO shouPayVendorById(Long id);

    Long save(ShouPayVendorSaveParamVO saveParam);
}
