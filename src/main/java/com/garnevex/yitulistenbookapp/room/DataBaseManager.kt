/*
 * Singleton holding one lazily built Room database; saveApplication must run before the first
 * getDb, or the lateinit access throws.
 */
package com.garnevex.yitulistenbookapp.room

import android.app.Application

import androidx.room.Room

object DataBaseManager {
    private lateinit var application: Application
    private const val DB_NAME = "bs_db"

    fun saveApplication(application: Application) {
        this.application = application
    }

    /**
     * Built once on first access; a schema version change without a migration recreates the
     * database, losing stored data.
     */
    @get:JvmName("lazyDb")
    private val db: AppDataBase by lazy {
        application.applicationContext.let {
            Room.databaseBuilder(
                it,
                AppDataBase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }

    fun getDb(): AppDataBase {
        return db
    }


}
