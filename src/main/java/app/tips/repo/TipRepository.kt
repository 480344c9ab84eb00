/*
 * Serves tip lookups from the app database, opening its DAO only on first use.
 */
package app.tips.repo

import app.db.dao.KnowledgeDao
import app.startup.FragmentHelper
import app.tips.model.TipEntity
import com.app.db.AppDatabase

object TipRepository {
	/**
	 * The application must be obtainable from FragmentHelper by the time dao is first read.
	 */
	private val daoLazy = lazy { AppDatabase.getInstance (FragmentHelper.getApplication ()).getTipDao () }
	val dao: KnowledgeDao by daoLazy

	fun findTips(type: Int, title: String): List<TipEntity> {
		// The DAO takes type before title, the reverse of this method's parameters.
		return dao.findByTitleAndType (type, title)
	}
}
