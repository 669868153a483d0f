/*
 * Shared, stateless comparator that casts both arguments to UserGrade and orders them through
 * UserGradeUtil.compareGradeLevel; list elements of any other type throw ClassCastException.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.response.UserGrade;

import java.util.Comparator;

final class GradeLevelAscComparator implements Comparator {
    private static final GradeLevelAscComparator INSTANCE = new GradeLevelAscComparator();

    private GradeLevelAscComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(java.lang.Object p1, java.lang.Object p2) {
        return UserGradeUtil.compareGradeLevel((UserGrade) p1, (UserGrade) p2);
    }


}
