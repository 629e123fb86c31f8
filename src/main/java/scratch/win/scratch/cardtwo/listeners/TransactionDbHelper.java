/*
 * Owns the local SQLite store of earned amounts, each stamped with the day, zero-based month and
 * year of insertion and a Shared flag. insertTransaction writes rows, and getTodaysUnsharedCount
 * counts today's rows that have Shared = 0. rollReward is a standalone random amount generator
 * that reads the clock but never the database.
 */
package scratch.win.scratch.cardtwo.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;
import java.util.Random;

public class TransactionDbHelper extends SQLiteOpenHelper {

    public TransactionDbHelper(Context context) {
        // Raising the version number makes SQLiteOpenHelper call onUpgrade on existing installs.
        super(context, "earntoClick_db_3", null, 11);
    }

    //--------------------------------------------------SQL Lite Functions is below--------------------------------------------------------------------
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS userMaster" +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "_Name TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS _transaction " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "_DATE INTEGER ," +
                "_MONTH INTEGER ," +
                "_YEAR INTEGER ," +
                "Shared INTEGER ," +
                "Amount INTEGER )");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them empty, so every stored row is lost on a
        // version change.
        db.execSQL("DROP TABLE IF EXISTS userMaster");
        db.execSQL("DROP TABLE IF EXISTS _transaction");

        db.execSQL("CREATE TABLE IF NOT EXISTS userMaster" +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "_Name TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS _transaction " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "_DATE INTEGER ," +
                "_MONTH INTEGER ," +
                "_YEAR INTEGER ," +
                "Shared INTEGER ," +
                "Amount INTEGER )");
    }

    public long insertTransaction(int amount, int shared) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is stored as 0; getTodaysUnsharedCount queries
        // with the same field, so the two match.
        int month = cal.get(Calendar.MONTH);
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("Amount", amount);
        values.put("_DATE", dayOfMonth);
        values.put("_MONTH", month);
        values.put("_YEAR", year);
        values.put("Shared", shared);
        // insert returns the new row id, or -1 if the row could not be written; the database is
        // closed right after.
        long id = db.insert("_transaction", null, values);
        db.close();
        return id;
    }

    public static int rollReward(boolean isBonus, int currentBalance) {
        Random random = new Random();
        Calendar cal = Calendar.getInstance();
        int seconds = cal.get(Calendar.SECOND);
        // Seconds 0, 10, ..., 50 give no reward, which is 6 of every 60 seconds.
        if (seconds % 10 == 0) {
            return 0;
        }
        int finalResult;

        if (isBonus) {
            // nextInt(29) yields 0 to 28, so after the final +1 a bonus roll is 1 to 29.
            finalResult = random.nextInt(29);
        } else {
            // Higher balances draw from smaller ranges: a balance of 500 gives 1 to 50, 1500 gives
            // 1 to 30, and 4700 gives 1 to 5.
            if (currentBalance >= 0 && currentBalance < 1000) {
                finalResult = random.nextInt(50);
            } else if (currentBalance > 1000 && currentBalance < 2000) {
                finalResult = random.nextInt(30);
            } else if(currentBalance > 2000 && currentBalance < 3000) {
                finalResult = random.nextInt(20);
            } else if(currentBalance > 3000 && currentBalance < 4000) {
                finalResult = random.nextInt(10);
            } else if(currentBalance > 4000 && currentBalance < 4500) {
                finalResult = random.nextInt(10);
            } else if(currentBalance > 4500 && currentBalance < 5000) {
                finalResult = random.nextInt(5);
            } else {
                // Negative balances and balances of 5000 or more fall through to here and earn
                // nothing.
                return 0;
            }
        }
        return finalResult + 1;
    }

    public int getTodaysUnsharedCount() {
        Calendar cal = Calendar.getInstance();
        SQLiteDatabase db = this.getReadableDatabase();

        // Today's values are concatenated into the SQL text; Calendar.DATE is the same field that
        // insertTransaction stores as the day of month.
        String selectQuery = "SELECT  * FROM " + "_transaction" +
                " where " +
                "_" + "YEAR" + "="
                + cal.get(Calendar.YEAR) + "    and " +
                "_" + "DATE"
                + "="
                + (cal.get(Calendar.DATE)) + "    and "
                +
                "_" +
                "MONTH"
                +
                "="
                +
                (cal.get(Calendar.MONTH))
                +
                "    and "
                +
                "Shared"
                +
                "="
                +
                "0";

        Cursor c = db.rawQuery(selectQuery, null);
        // The number of returned rows is the answer; no column is read.
        int unsharedCount = c.getCount();
        c.close();
        return unsharedCount;
    }


}
