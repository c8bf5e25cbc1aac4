/*
 * Single process-wide SQLiteOpenHelper at schema version 1 for the database file named by
 * databaseName, whose one table is levels.
 */
package com.drabedex.abs.ii.lib.workout.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LevelDatabase extends SQLiteOpenHelper
{
     private static LevelDatabase instance;
     private Context appContext;
     private static String databaseName = "caynaxabsii";

     private LevelDatabase(Context context)
     {
         super(context, databaseName, null, 1);
         appContext = context.getApplicationContext();
     }

     /**
      * Creates the helper on the first call only; later calls ignore their context and return the
      * same instance.
      */
     public static synchronized LevelDatabase getInstance(Context context)
     {
         if (instance == null)
             instance = new LevelDatabase(context);
         return instance;
     }

     @Override
     public final synchronized void close()
     {
         super.close();
     }

     @Override
     public final void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // Runs once, when the database file is first created; every column except _id is NOT NULL,
        // so an insert must supply all four.
        sqLiteDatabase.execSQL("create table levels (" +
                "_id integer primary key autoincrement, " +
                "levelindex integer not null, " +
                "started integer not null, " +
                "lastworkoutdate integer not null, " +
                "timescompleted integer not null " +

                ")" + ";");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {

    }
}
