/*
 * Builds Querydsl JPA queries that read cbpl_mock_config rows straight into MockConfigView
 * objects. select() supplies the shared projection, and countContractTmpl and search each add the
 * predicate from where. search also applies the ordering and paging carried by the query
 * parameter.
 */
package com.dortera.cbpl.mock.repo;

import com.dortera.cbpl.mock.entity.QMockConfigDO;
import com.dortera.cbpl.mock.vo.param.MockConfigQueryParam;
import com.dortera.cbpl.mock.vo.resp.MockConfigView;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class MockConfigRepoProc {
	private final JPAQueryFactory jpaQueryFactory;
	private final QMockConfigDO INSTANCE = QMockConfigDO.mockConfigDO;

	/**
	 * Projections.bean fills MockConfigView by matching property names, so each listed path needs
	 * a same-named property on the view.
	 */
	public JPAQuery<MockConfigView> select() {
		return jpaQueryFactory
				.select(Projections.bean(MockConfigView.class,
						INSTANCE.id,
						INSTANCE.mockCode,
						INSTANCE.mockData,
						INSTANCE.mockName,
						INSTANCE.tenantId,
						INSTANCE.remark,
						INSTANCE.createUserId,
						INSTANCE.creator,
						INSTANCE.createTime,
						INSTANCE.modifyUserId,
						INSTANCE.updater,
						INSTANCE.modifyTime,
						INSTANCE.deleteFlag,
						INSTANCE.auditDataVersion,
						INSTANCE.secBuId,
						INSTANCE.secUserId,
						INSTANCE.secOuId
				)).from(INSTANCE);
	}

	public Long countContractTmpl(MockConfigQueryParam queryParam) {
		return select().where(where(queryParam)).fetchCount();
	}

	private Predicate where(MockConfigQueryParam queryParam) {
		// The predicate is the constant 1 = 1, so the query parameter adds no filter and every row
		// in the table matches.
		Predicate predicate = Expressions.ONE.eq(Expressions.ONE);
		return predicate;
	}

	public List<MockConfigView> search(MockConfigQueryParam queryParam) {
		JPAQuery<MockConfigView> jpaQuery = select();
		// Ordering and paging come from the parameter object, so the fetched list holds only the
		// requested page; countContractTmpl gives the total for the same predicate.
		queryParam.fillOrders(jpaQuery, INSTANCE);
		queryParam.setPaging(jpaQuery);
		return jpaQuery.where(where(queryParam)).fetch();
	}
}
