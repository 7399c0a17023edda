/*
 * Passes a list of entities to the ecommerce DAO's handleAdapter inside one transaction and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleEntitiesCallable implements Callable {
    public final EcommerceEventDaoImpl dao;
    public final List entities;

    public HandleEntitiesCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl, ArrayList arrayList) {
        this.dao = ecommerceEventDaoImpl;
        this.entities = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        // Wrapping the whole list in one transaction means the entities are committed together, or
        // rolled back together if handleMultiple throws.
        try {
            this.dao.handleAdapter.handleMultiple(this.entities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
