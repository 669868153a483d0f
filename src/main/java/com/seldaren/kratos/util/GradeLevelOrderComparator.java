/*
 * Shared, stateless comparator that casts both arguments to UserGrade and orders them through
 * UserGradeUtil.compareGradeLevelAlt; getGradeLevelByScore uses it to sort grade lists before
 * matching a score.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.response.UserGrade;

import java.util.Comparator;

final class GradeLevelOrderComparator implements Comparator {
    private static final GradeLevelOrderComparator INSTANCE = new GradeLevelOrderComparator();

    private GradeLevelOrderComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(java.lang.Object p1, java.lang.Object p2) {
        return UserGradeUtil.compareGradeLevelAlt((UserGrade) p1, (UserGrade) p2);
    }
}
