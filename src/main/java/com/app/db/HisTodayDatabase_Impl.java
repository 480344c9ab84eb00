package com.app.db;

/** The name under which Room looks up the implementation of {@link HisTodayDatabase}, which is written as {@link HistoryDatabase_Impl}. */
public final class HisTodayDatabase_Impl extends HistoryDatabase_Impl {
}
