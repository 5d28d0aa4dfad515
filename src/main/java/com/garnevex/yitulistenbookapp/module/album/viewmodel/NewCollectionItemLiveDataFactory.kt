/*
 * Each call of this singleton returns a new MutableLiveData of CollectionItem that holds no value
 * yet.
 */
package com.garnevex.yitulistenbookapp.module.album.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem

object NewCollectionItemLiveDataFactory : () -> MutableLiveData<CollectionItem> by { MutableLiveData<CollectionItem>() }
