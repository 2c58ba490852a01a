/*
 * Query and update helper for device rows, used beside the Spring Data repository. Listing builds
 * Querydsl filters by hand and reads the columns straight into ShouPayDeviceRespVO through a bean
 * projection, without loading entities. The update stores the terminal credentials from activation
 * or check-in through the repository, so JPA writes the row.
 */
package com.dortera.cbpl.unionpay.shoupay.data.repo;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unionpay.shoupay.data.entity.QShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTerminalRespVO;
import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Projections;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.time.LocalDateTime;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class ShouPayDeviceRepoProc {

    private final JPAQueryFactory jpaQueryFactory;
    private final ShouPayDeviceRepo shouPayDeviceRepo;
    /**
     * This shared alias for the device table is used by every query in this class.
     */
    private final QShouPayDeviceDO INSTANCE = QShouPayDeviceDO.shouPayDeviceDO;

    /**
     * The devices matching every filled field of the query, in id order.
     */
    public List<ShouPayDeviceRespVO> shouPayDeviceByParam(ShouPayDeviceQueryParamVO query) {
        // An empty BooleanBuilder adds no condition, so a query with no field set lists every
        // device, deleted rows included.
        BooleanBuilder where = new BooleanBuilder();
        if (query.getId() != null) {
            where.and(INSTANCE.id.eq(query.getId()));
        }
        // isNotBlank skips null, empty and whitespace-only strings, so a blank field means no
        // filter rather than a match on the empty value; every filter is exact equality, not a
        // partial match.
        if (StrUtil.isNotBlank(query.getDeviceId())) {
            where.and(INSTANCE.deviceId.eq(query.getDeviceId()));
        }
        if (StrUtil.isNotBlank(query.getDeviceName())) {
            where.and(INSTANCE.deviceName.eq(query.getDeviceName()));
        }
        if (StrUtil.isNotBlank(query.getClientSn())) {
            where.and(INSTANCE.clientSn.eq(query.getClientSn()));
        }
        if (StrUtil.isNotBlank(query.getTerminalSn())) {
            where.and(INSTANCE.terminalSn.eq(query.getTerminalSn()));
        }
        // deleteFlag is filtered only when it is given, so a caller that wants only undeleted rows
        // must pass 0 explicitly.
        if (query.getDeleteFlag() != null) {
            where.and(INSTANCE.deleteFlag.eq(query.getDeleteFlag()));
        }
        // Projections.bean sets each VO property from the path of the same name, so each listed
        // path needs a setter of that name on ShouPayDeviceRespVO.
        return jpaQueryFactory
                .select(Projections.bean(ShouPayDeviceRespVO.class,
                        INSTANCE.id,
                        INSTANCE.deviceId,
                        INSTANCE.deviceName,
                        INSTANCE.clientSn,
                        INSTANCE.activateCode,
                        INSTANCE.terminalSn,
                        INSTANCE.terminalKey,
                        INSTANCE.lastUpdateTime,
                        INSTANCE.deleteFlag,
                        INSTANCE.createTime,
                        INSTANCE.modifyTime
                )).from(INSTANCE)
                .where(where)
                .orderBy(INSTANCE.id.asc())
                .fetch();
    }

    /**
     * Stores the terminal serial and key the gateway gave the device (activation or check-in) and
     * the time of that update, which decides when the next check-in is due.
     */
    public void updateTerminal(String deviceId, ShouPayTerminalRespVO terminalRespVO) {
        // The method throws when no device has this id, so an unknown device is never created
        // here.
        ShouPayDeviceDO device = shouPayDeviceRepo.findByDeviceId(deviceId)
                .orElseThrow(() -> new RuntimeException("收银终端序列号" + deviceId + "不存在"));
        device.setTerminalSn(terminalRespVO.getTerminalSn());
        device.setTerminalKey(terminalRespVO.getTerminalKey());
        // The time comes from the server clock at the moment of saving, not from the gateway's
        // reply.
        device.setLastUpdateTime(LocalDateTime.now());
        // save merges the loaded entity, and with @DynamicUpdate only the changed columns go into
        // the SQL update.
        shouPayDeviceRepo.save(device);
    }
}
