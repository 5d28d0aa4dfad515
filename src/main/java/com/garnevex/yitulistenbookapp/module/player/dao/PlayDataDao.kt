/*
 * Interface for play data access; it declares no members.
 */
package com.garnevex.yitulistenbookapp.module.player.dao

interface PlayDataDao {
}
