/*
 * Stores download records, their chunks and their segment progress in SQLite, and serves them back
 * through the DownloadCache interface. The static database handle is opened lazily by
 * ensureDatabase, which also builds three StatementCache objects. Each writer locks the
 * precompiled statement it uses. Most writes are queued on DownloadFacade's IO executor, either
 * through update or through an anonymous Runnable, so callers return before the row changes and
 * never see a failure. Several methods that return a DownloadInfo only schedule a column update
 * and always return null. restoreWithCallback reads every stored row on the IO executor and
 * normalizes statuses and ids. It then rewrites the affected rows in one transaction through
 * saveDownloadInfos, filters the result maps and hands them to the listener.
 */
package com.ss.android.socialbase.downloader.database;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.DbConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadIdGenerator;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.RangeProgress;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.DownloadFlags;

import codec.StringDecoder;

import keys.ContentKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;

/**
 * Serves as the service stub and as the DownloadCache. Every public entry point first calls
 * ensureDatabase, or reaches it through a helper, and quietly does nothing when the handle is
 * still null.
 */
public class DownloadDatabase extends IDownloadService.DownloadServiceStub
  implements DownloadCache
{

  /**
   * Static, so it is shared by every instance. It is written once inside the double-checked block
   * of ensureDatabase, and volatile makes the published reference visible to the IO threads.
   */
  private static volatile SQLiteDatabase database;
  /**
   * Chunk-table statements, null until ensureDatabase succeeds. This is why chunk writers check it
   * before queuing work.
   */
  private StatementCache chunkTable;
  /**
   * Receives the restored maps from notifyListener. It is read without locking, so it has to be
   * set before a restore finishes for that restore to be reported.
   */
  public CacheSyncListener listener;
  /**
   * Info-table statements. saveDownloadInfo, saveInfoAsync and isTaskCompleted pick different
   * statements from it.
   */
  private StatementCache infoTable;
  /**
   * Set to true only in the finally block of a restore that was given a callback. The
   * restore-from-secondary constructor sets it to false before starting its own restore.
   */
  private volatile boolean initialized;
  
  /**
   * Segment-table statements, used for deleting and inserting the JSON progress row.
   */
  private StatementCache segmentTable;
  

  @Override
  public boolean isAnyTaskRunning()
  {
    // Reports whether a restore with a callback has completed, not whether any transfer is active.
    return this.initialized;
  }

  public DownloadDatabase()
  {
    // Delegates with false, so constructing this way starts no restore.
    this(false);
  }

  @Override
  public void addChunk(ChunkListener listener)
  {
    // Just stores the argument as the sync listener. No chunk is written here.
    setListener(listener);
  }

  @Override
  public void setListener(CacheSyncListener listener)
  {
    this.listener = listener;
  }

  /**
   * Converts both SparseArrays to HashMaps through DownloadUtils before calling the listener. Any
   * throwable from the conversion or from the callback is swallowed, so the restore runnable's
   * finally block still completes.
   */
  public void notifyListener(SparseArray<DownloadInfo> downloadinfo, SparseArray<List<DownloadChunk>> chunk)
  {
    try
    {
      HashMap downloadInfoMap = DownloadUtils.sparseArrayToMap(downloadinfo);
      HashMap chunkMap = DownloadUtils.sparseArrayToMap(chunk);
      if (listener != null) {
        listener.onCacheSynced(downloadInfoMap, chunkMap);
      }
    }
    catch (Throwable localThrowable)
    {
      // listener failures are ignored
    }
  }

  
  /**
   * May return null before ensureDatabase has run or when opening failed, which is why every
   * caller checks it.
   */
  public static SQLiteDatabase getDatabase() {
    return database;
  }

  /**
   * Double-checked locking on the class object. If getWritableDatabase throws, database stays null
   * and the next call retries. If a StatementCache constructor throws instead, database is set but
   * some tables stay null. The three tables are instance fields that are filled only by the
   * instance that first opens the static handle; any other instance keeps null tables and skips
   * the writes that need them.
   */
  private void ensureDatabase() {
    if (database == null) {
      synchronized (DownloadDatabase.class) {
        if (database == null) {
          try {
            database = DownloadDatabase2.getInstance().getWritableDatabase();
            infoTable = new StatementCache(database, StringDecoder.decode("", ""),
                DbConstants.DOWNLOAD_COLUMNS, DbConstants.DOWNLOAD_KEY_COLUMNS);
            chunkTable = new StatementCache(database, StringDecoder.decode("", ""),
                DbConstants.CHUNK_COLUMNS, DbConstants.CHUNK_KEY_COLUMNS);
            segmentTable = new StatementCache(database, StringDecoder.decode("", ""),
                DbConstants.SEGMENT_COLUMNS, DbConstants.SEGMENT_KEY_COLUMNS);
          }
          catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Deletes every row of two tables, because a null where clause matches all rows, inside one
   * transaction. If either delete throws, setTransactionSuccessful is skipped and endTransaction
   * rolls back both.
   */
  private synchronized void clearTables() {
    try {
      beginTransaction();
      getDatabase().delete(StringDecoder.decode("", ""), null, null);
      getDatabase().delete(StringDecoder.decode("", ""), null, null);
      getDatabase().setTransactionSuccessful();
    }
    catch (Throwable e0) {
      e0.printStackTrace();
    }
    finally {
      endTransaction();
    }
  }

  /**
   * Throws when the handle is null. Every caller wraps it in a try block.
   */
  private void beginTransaction() {
    getDatabase().beginTransaction();
  }

  /**
   * Ends the transaction only when one is open on this thread. This lets finally blocks call it
   * after a begin that failed, without throwing again.
   */
  private void endTransaction() {
    try
    {
      if ((database != null) && (getDatabase().inTransaction()))
        getDatabase().endTransaction();
    }
    catch (Throwable e0) {
      e0.printStackTrace();
    }
  }
  /**
   * Does not write the row itself. The write happens later on the IO executor, and any SQL error
   * there is only printed.
   */
  private void update(final int id, final ContentValues values)
  {
    ensureDatabase();
    if (getDatabase() == null)
      return;
    DownloadFacade.executeOnIo(new Runnable()
		{
			@Override
			public void run() {
				DownloadDatabase.this.updateValues(id, values);
			}
		});
  }

  /**
   * bindValue fills the first getBindValueCount parameters, and the id goes into the next one. For
   * example, a count of 30 puts the id at index 31. Synchronizing on the statement keeps two
   * threads from interleaving bindings on the one shared compiled statement.
   */
  private void bindAndExecute(DownloadInfo info, SQLiteStatement stetement) {
      try {		
		if ((info == null) || (stetement == null)) {
			return;
		}
		else {
		      synchronized (stetement) {
		        info.bindValue(stetement);
		        stetement.bindLong(1 + info.getBindValueCount(), info.getId());
		        stetement.execute();
		        return;
		      }
			}
		}
		catch (Throwable e0) {
			e0.printStackTrace();
			return;				
		}
  }

  /**
   * Binds the record's own values, then inserts. Null input or a null statement is ignored.
   */
  private void insertInfo(DownloadInfo info, SQLiteStatement statement) {
    try {
		if ((info == null) || (statement == null)) { 
			return;  
		} 
        synchronized (statement) {
          	info.bindValue(statement);
          	statement.executeInsert();
          	return;
    	}
    }catch (Throwable e0) {
        e0.printStackTrace();
        return;
		}
  }

  /**
   * Binds the id as the only parameter and executes the statement. Every delete-by-id path goes
   * through here.
   */
  private void deleteByIdStatement(int id, SQLiteStatement statement) { 
    try
    {
      if (statement == null) 
        return;  
      
      synchronized (statement) {
          statement.bindLong(1, id);
          statement.execute();
          return;
      }
    }catch (Throwable e0) {
      e0.printStackTrace();
      return;
    }
  }

  /**
   * Inserts one chunk row. Chunk bindings come from the chunk itself, and the lock on the
   * statement serializes concurrent inserts.
   */
  private void insertChunk(DownloadChunk chunk, SQLiteStatement stement) {
      try {		
		if ((chunk == null) || (stement == null)) {
			return;
		}
		else {
			synchronized (stement) {
			    chunk.bindToStatement(stement);
			    stement.executeInsert();
			}
		}
      }catch (Throwable e0) {
        e0.printStackTrace();
        return;
      }
    }
  
  /**
   * The statement is used only as a lock. The row is changed through database.update with three
   * where arguments; for id 7, index 0 and subIndex 2 they are {"7","0","2"}.
   */
  private void updateIntColumns(int id, int index, int subIndex, int value, SQLiteStatement statement) { 
	  try
	  {
	      synchronized (statement)
	      { 
	        ContentValues localContentValues = new ContentValues();
	        localContentValues.put(StringDecoder.decode("", ""), Integer.valueOf(value));
	        database.update(StringDecoder.decode("", ""), localContentValues,
	            StringDecoder.decode("", ""), 
	            new String[] {
	          Integer.toString(id), 
	          Integer.toString(index), Integer.toString(subIndex) });
	      }
	  }
	  catch (Throwable localThrowable)
	  {
	    localThrowable.printStackTrace();
	  }
  }

  /**
   * Like updateIntColumns, but it writes a long value and matches on two arguments: id and index.
   */
  private void updateLongColumn(int id, int index, long progress, SQLiteStatement statement) { 
    try {
      synchronized (statement) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(StringDecoder.decode("", ""), Long.valueOf(progress));
        database.update(StringDecoder.decode("", ""), localContentValues, StringDecoder.decode("", ""),
            new String[] { Integer.toString(id), Integer.toString(index) });
      }
    } 
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
  }

  /**
   * Writes a long progress value into the row matched by id, index and subIndex. The passed
   * statement serves only as the lock.
   */
  private void updateIntLongColumns(int id, int index, int subIndex, long progress, SQLiteStatement statement)
  { 
    try
    {
         synchronized (statement) {
        ContentValues localcontentvalues = new ContentValues();
        localcontentvalues.put(StringDecoder.decode("", ""), Long.valueOf(progress));
        database.update(StringDecoder.decode("", ""), localcontentvalues,
            StringDecoder.decode("", ""), 
            new String[] {
          Integer.toString(id), Integer.toString(index), Integer.toString(subIndex) });
      }
    }
    catch (Throwable Throwable)
    {
      Throwable.printStackTrace();
    }
  }

  /**
   * Waits for this thread's own database lock to be released. The counter starts at 10 and is
   * pre-decremented, so there are at most 10 sleeps of 5 ms, about 50 ms. The update then runs
   * whether or not the lock was released.
   */
  private void updateValues(int id, ContentValues values) { 
    try {
      // wait briefly while the current thread holds the database lock
      int i = 10;
      while ((database.isDbLockedByCurrentThread()) && (--i >= 0))
      { 
        try
        {
	          Thread.sleep(5L);
        } catch (Throwable e0) {
        	e0.printStackTrace();
        } 
      } 
      try
      {
        database.update(StringDecoder.decode("", ""), values,
            StringDecoder.decode("", ""), 
            new String[] { String.valueOf(id) });
      } catch (Throwable e0) {
        e0.printStackTrace();
      }
    } catch (Throwable mainThrowable) {
       mainThrowable.printStackTrace();
      return;
    } 
  } 

  /**
   * Cleans up redirected save paths for records that are about to be dropped. A failure stops the
   * loop and is ignored.
   */
  private void redirectSavePaths(List<DownloadInfo> downloadinfos) { 
    if (downloadinfos == null) 
      return;  
    try { 
      Iterator infoiterator = downloadinfos.iterator();
      DownloadInfo info;
      while (infoiterator.hasNext()) {
        info = (DownloadInfo)infoiterator.next();
        if ((info != null ) && (info.isSavePathRedirected()))
          DownloadUtils.cleanupRedirectedSavePath(info);  
      }
    }catch (Throwable e0) {
      // cleanup failures are ignored
    }
  }

  /**
   * Queues the deletion of the id's chunk rows, then queues an insert for every non-null chunk and
   * each of its sub-chunks. A null list leaves only the deletion.
   */
  @Override
  public void updateChunks(int id, List<DownloadChunk> chunks) {
    try {
      removeDownloadInfo(id);
      
      if (chunks == null) {
        return;
      }
      
      Iterator chunkIterator = chunks.iterator();
      while (chunkIterator.hasNext()) {
        DownloadChunk chunk = (DownloadChunk)chunkIterator.next();
        if (chunk == null) {
          continue;
        }
        
        addChunk(chunk);
        
        if (chunk.hasSubChunks()) {
          Iterator chunkiterator = chunk.getSubChunks().iterator();
          while (chunkiterator.hasNext())
          {
            DownloadChunk downloadchunk = (DownloadChunk)chunkiterator.next();
            addChunk(downloadchunk);
          } 
        }
      } 
    } 
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    } 
  } 

  /**
   * Queued insert of a new info row. It is skipped when the handle or infoTable is missing.
   */
  private void saveInfoAsync(final DownloadInfo info) { 
    ensureDatabase();
    if ((getDatabase() == null) || (infoTable == null))
      return;
    DownloadFacade.executeOnIo(new Runnable() {
      @Override
      public void run() {
        try {
          DownloadDatabase.this.insertInfo(info, 
            DownloadDatabase.this.infoTable.getCountStatement());
        }
        catch (Throwable e0) {
          e0.printStackTrace();
        }
      }
    });
  }

  /**
   * Queues one chunk insert. It is also the path used by updateChunk and updateChunks.
   */
  @Override
  public void addChunk(final DownloadChunk chunk) { 
    ensureDatabase();
    if ((getDatabase() == null) || (chunkTable == null))
      return;
    DownloadFacade.executeOnIo(new Runnable() {
      @Override
      public void run() {
        try {
          DownloadDatabase.this.insertChunk(chunk, 
            DownloadDatabase.this.chunkTable.getCountStatement());
        }
        catch (Throwable e0) {
          e0.printStackTrace();
        }
      }
    });
  } 

  /**
   * Unlike most writers, this runs the segment delete on the caller's thread. A null segmentTable
   * throws inside the try block and is only printed.
   */
  @Override
  public void deleteSegments(final int id) { 
    ensureDatabase();
    if (getDatabase() == null)
      return;
    
      try { 
    	deleteByIdStatement(id, segmentTable.getUpdateStatement());
        return;
      }
      catch (Throwable e0) { 
        e0.printStackTrace();
        return;
      }
  } 

  /**
   * Schedules setting one int column to -7 for the id. It always returns null.
   */
  @Override
  public DownloadInfo restoreDownloadInfo(int id) { 
    ContentValues contentValues = new ContentValues();
    contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(-7));
    update(id, contentValues);
    return null; 
  } 
  
  /**
   * Synchronous query built with String.format and bound to the id. Only the first row is read. It
   * returns null when there are no rows or on any error, and the cursor is always closed.
   */
  @Override
  public DownloadInfo getDownloadInfo(final int id) { 
    ensureDatabase();
    if (getDatabase() == null)
      return null;
    Cursor cursor = null;
    DownloadInfo downloadinfo;
    try {
      cursor = getDatabase().rawQuery(String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")
          , StringDecoder.decode("", "")), new String[] { Integer.toString(id) });
      if (cursor.moveToNext()) {
        downloadinfo = new DownloadInfo(cursor);
        return downloadinfo;
      }
    }catch (Throwable e0) {	
      e0.printStackTrace(); 
      return null;   
    } finally {
      DownloadUtils.closeQuietly(new Cursor[] { cursor });
    }
    return null;
  }
  
  /**
   * Deletes the id's chunk rows on the IO executor, using chunkTable's update statement with
   * deleteByIdStatement.
   */
  @Override
  public void removeDownloadInfo(final int id) { 
	    ensureDatabase();
	    if ((getDatabase() == null) || (chunkTable == null))
	      return;
	    DownloadFacade.executeOnIo(new Runnable() {
	      @Override
	      public void run() {
	        try {
	          SQLiteStatement sqLiteStatement = chunkTable.getUpdateStatement();
	          DownloadDatabase.this.deleteByIdStatement(id, sqLiteStatement);
	        }
	        catch (Throwable e0) {
	          e0.printStackTrace();
	        }
	      }
	    });
	  }


  /**
   * Schedules setting one int column to 1 and returns null.
   */
  @Override
  public DownloadInfo getPausedDownloadInfo(int id) { 
    ContentValues contentValues = new ContentValues();
    contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(1));
    update(id, contentValues);
    return null; 
  } 
 
  /**
   * Runs on the IO thread when called from insertDownloadInfo. If the synchronous lookup finds an
   * existing row, the info is bound into infoTable's select statement with its id appended and
   * executed at once. Otherwise an insert is queued again through saveInfoAsync. The method is
   * synchronized, so concurrent saves do not interleave the check and the write.
   */
  private synchronized void saveDownloadInfo(DownloadInfo info) { 
	if (info == null)
	      return;
    try { 
      if (isDownloading(info.getId())) {
        if (infoTable == null) 
          return;  
          try { 
            SQLiteStatement localSQLiteStatement = infoTable.getSelectStatement();
            DownloadDatabase.this.bindAndExecute(info, localSQLiteStatement);
            return;
          }catch (Throwable Throwable) {
            Throwable.printStackTrace();
            return; 
          } 
      } 
    	saveInfoAsync(info);
    	return; 
    }catch (Throwable e0) { 
       e0.printStackTrace(); 
       return; 
    }
  }

  /**
   * Returns every chunk row of the id in cursor order. It never returns null: the list is empty
   * when the database is missing or the query fails.
   */
  @Override
  public List<DownloadChunk> getDownloadChunks(final int id) { 
    final ArrayList<DownloadChunk> chunks = new ArrayList();
    ensureDatabase();
    if (getDatabase() == null)
      return chunks;
    Cursor cursor = null;
      try {
        cursor = getDatabase().rawQuery(String.format(StringDecoder.decode("", ""), 
          StringDecoder.decode("", ""), StringDecoder.decode("", "")), 
          new String[] { Integer.toString(id) });
        while (cursor.moveToNext()) {
          DownloadChunk chunk = new DownloadChunk(cursor);
          chunks.add(chunk);
        }
      }catch (Throwable e0) { 
        e0.printStackTrace();
    } finally {
      DownloadUtils.closeQuietly(new Cursor[] { cursor });
    }
    return chunks;
  }

  /**
   * Schedules writing 0 under the key returned by ContentKeys.resolve, then returns null.
   */
  @Override
  public DownloadInfo getDownloadInfoById(int id) { 
	     ContentValues contentValues = new ContentValues();
	     contentValues.put(ContentKeys.resolve(5, contentValues, StringDecoder.decode("", ""), "", ""),
	         Integer.valueOf(0));
	     update(id, contentValues);
	     return null; 
	   }
  
  /**
   * Schedules the resolved long column plus two int columns set to 0, all in one update.
   */
  @Override
  public DownloadInfo getLatestDownloadInfo(int id, long downloadid) { 
    ContentValues contentValues = new ContentValues();
    contentValues.put(ContentKeys.resolve(-3, contentValues, StringDecoder.decode("", ""), "", ""),
        Long.valueOf(downloadid));
    contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(0));
    contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(0));
    update(id, contentValues);
    return null; 
  } 

  @Override
  public List<DownloadInfo> getDownloadInfosByDir(String savedir) {
    return null;
  }

  @Override
  public List<DownloadInfo> getAllDownloadInfos() {
    return null;
  }
 
  /**
   * Reads the first segment row, parses its text as a JSON array and keys each RangeProgress by
   * its start offset, so a later entry with the same offset replaces an earlier one. A stored "[]"
   * yields an empty map, not null. A query or parse failure returns null.
   */
  @Override
  public Map<Long, RangeProgress> getSegmentMap(int id) { 
	    Map segmentMap = null;
	    ensureDatabase();     
	    if (getDatabase() == null)
	      return null;
	     
	    Cursor cursor = null;
	    
	    try { 
	        cursor = getDatabase().rawQuery(String.format(StringDecoder.decode("", ""),
	            StringDecoder.decode("", ""),
	            StringDecoder.decode("", "")),
	            new String[] { Integer.toString(id) });  
	         
	        if (cursor.moveToNext())    
	        { int index = 0;
	        index = cursor.getColumnIndex(StringDecoder.decode("", ""));        
	        String rangproogress = null;
	           
	       	if (index >= 0) {
	       		rangproogress = cursor.getString(index);
	       	}
	       	segmentMap = new HashMap();
	       	JSONArray jSONArray = new JSONArray(rangproogress);
	       	for (int i = 0; i < jSONArray.length();i++) {
	       		RangeProgress rprogress = new RangeProgress(jSONArray.getJSONObject(i));
	       		segmentMap.put(rprogress.getStartOffset(), rprogress);
	       	}
	       	return segmentMap;
	      }  
	    }catch (Throwable e0) {
	    	e0.printStackTrace();
	    	return null;
	      } finally {
		     	DownloadUtils.closeQuietly(new Cursor[] { cursor });
			}
	    return null; 
	  }

  /**
   * Serializes the map's values as JSON objects in iteration order. If one entry throws, the
   * entries collected so far are still stored, and a null map stores "[]". The insert binds the id
   * at parameter 1 and the JSON text at 2. The method returns false even after a successful write.
   */
  @Override
  public boolean saveSegments(int id, Map<Long, RangeProgress> segments) { 
    long tstart = System.currentTimeMillis();
    ensureDatabase();
    if (getDatabase() == null)
      return false;
    JSONArray jsonArray = new JSONArray();
    try {
      Iterator<Long> localIterator = segments.keySet().iterator();
      while (localIterator.hasNext()) {
        Long key = localIterator.next();
        RangeProgress rangepro = (RangeProgress)segments.get(Long.valueOf(key.longValue()));
        jsonArray.put(rangepro.toJson());
      }
    } catch (Throwable e0) {
      e0.printStackTrace();
    }
    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + jsonArray);
    
    SQLiteStatement segmenttable = segmentTable.getInsertStatement();
    synchronized (segmenttable) {
      segmenttable.clearBindings();
      segmenttable.bindLong(1, id);
      segmenttable.bindString(2, jsonArray.toString());
      segmenttable.execute();
    }
    DownloadLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + DownloadUtils.getElapsedTime(tstart));
    return false;
  }
  
  @Override
  public List getSegmentList(int id) {
	    // Returns null when there are no segments or the map is empty, otherwise the RangeProgress
	    // values as a list.
	    return getSegmentArrayList(id);
  }

  @Override
  public List<DownloadInfo> getDownloadInfosByTag(String tag) {
    return null;
  }

  @Override
  public List<DownloadInfo> getDownloadInfosByUrl(String url) { 
    return null; 
  }

  @Override
  public void updateChunk(DownloadChunk downchunk) {
    // There is no separate update path here: it queues an insert of the chunk.
    addChunk(downchunk);
  }
  
  @Override
  public void updateChunkStatus(final int id, final int chunkIndex, final int subChunkIndex, final int status) { 
	    ensureDatabase();
	    // Skips the write for id 0, for a negative subChunkIndex or status, and when status equals
	    // chunkIndex. For example, status 2 with chunkIndex 2 is dropped.
	    if ((id == 0) || (subChunkIndex < 0) || (status < 0) || (status == chunkIndex) || (getDatabase() == null) || (chunkTable == null)) { 
	      return;
	    }else { 
	      DownloadFacade.executeOnIo(new Runnable() {
	        @Override
	        public void run() {
	          try {
	            SQLiteStatement Sqlstatement = chunkTable.getSelectStatement();
	            updateIntColumns(id, chunkIndex, subChunkIndex, status, Sqlstatement);
	          }
	          catch (Throwable e) {
	            e.printStackTrace();
	          }
	        }
	      });     
	    }
	  }
  
  @Override
  public void updateChunkProgress(final int id, final int chunkIndex, final int subChunkIndex, final long progress) { 
	    ensureDatabase();
	    // Skips the write for id 0 and for any negative index or progress.
	    if ((id == 0) || (chunkIndex < 0) || (subChunkIndex < 0) || (progress < 0L) || (getDatabase() == null) || (chunkTable == null)) {
	      return;
	    }else {	     
	          DownloadFacade.executeOnIo(new Runnable() {
	            @Override
	            public void run() {
	              try {
	                SQLiteStatement statement = chunkTable.getSelectStatement();
	                updateIntLongColumns(id, chunkIndex, subChunkIndex, progress, statement);
	              }
	              catch (Throwable e) {
	                e.printStackTrace();
	              }
	            }
	          });  
	    }
	  }

  @Override
  public void updateTaskProgress(final int id, final int tprogress, final long taskprogress) { 
	    ensureDatabase();
	    // tprogress is passed as the index argument of updateLongColumn, so it selects the row
	    // together with the id.
	    if ((id == 0) || (tprogress < 0) || (taskprogress < 0L) || (getDatabase() == null) || (chunkTable == null)) {
	      return;
	    }
	    DownloadFacade.executeOnIo(new Runnable() {
	      @Override
	      public void run() {
	        try {
	          SQLiteStatement SQLitestatement = chunkTable.getSelectStatement();
	          updateLongColumn(id, tprogress, taskprogress, SQLitestatement);
	        }
	        catch (Throwable Thr) {
	          Thr.printStackTrace();
	        }
	      }
	    });
	  }
  
  @Override
  public DownloadInfo getDownloadInfoByNotifyId(int id) { 
    return null; 
  }

  @Override
  public boolean hasPendingTasks() { 
    return false; 
  }

  @Override
  public void saveChunks(int id, List<DownloadChunk> chunks) {
  }
  
  /**
   * With true, it starts a restore with fresh empty maps and no callback through pauseAll. That
   * restore never sets initialized, so it stays false.
   */
  public DownloadDatabase(boolean isRestoreFromSecondary) { 	  
    if (isRestoreFromSecondary) { 
      initialized = false; 
      pauseAll();   
    } 
  }

  @Override
  public void resumeAll() { 
    ensureDatabase();
    if (getDatabase() == null)
      return;
    DownloadFacade.executeOnIo(new Runnable() {
      @Override
      public void run() {
        DownloadDatabase.this.clearTables();
      }
    });
  }

  @Override
  public void pauseAll() {
    // Restores into throwaway maps without a callback. Only the listener, if set, sees the result.
    restoreWithCallback(new SparseArray<DownloadInfo>(), new SparseArray<List<DownloadChunk>>(), null);
  }

  @Override
  public boolean insertDownloadInfo(final DownloadInfo info) { 
    ensureDatabase();
    if ((info == null) || (getDatabase() == null))
      return false;
    DownloadFacade.executeOnIo(new Runnable() { 
      @Override
      public void run() {
        DownloadDatabase.this.saveDownloadInfo(info); 
      } 
    });     
    return true; 
  }

  @Override
  public DownloadInfo getDownloadInfoWithTimestamp(int id, long time) {
	   ContentValues localContentValues = new ContentValues();
	   localContentValues.put(ContentKeys.resolve(-1, localContentValues, StringDecoder.decode("", ""), "", ""),
	       Long.valueOf(time));
	   // The extra int column is reset to 0 only for a positive time.
	   if (time > 0L) {
	     localContentValues.put(StringDecoder.decode("", ""), Integer.valueOf(0));
	   }
	   update(id, localContentValues);
	   return null; 
	 }
  
  @Override
  public DownloadInfo getDownloadInfoByKey(int id, long key) { 
    ContentValues contentvalues = new ContentValues();
    contentvalues.put(ContentKeys.resolve(4, contentvalues, StringDecoder.decode("", ""), "", ""),
        Long.valueOf(key));
    update(id, contentvalues);
    return null; 
  }
  
  /**
   * Synchronous update on the caller's thread. It uses the same wait of up to 10 × 5 ms for this
   * thread's database lock as updateValues, and always returns null.
   */
  @Override
  public DownloadInfo getDownloadInfoByPosition(int id, int position) { 
    ensureDatabase();
    if (getDatabase() == null)
      return null;
    try {
      int i = 10;
      while ((getDatabase().isDbLockedByCurrentThread()) && (--i >= 0)) {
        try { 
          Thread.sleep(5L); 
        } 
        catch (Throwable e) {
          e.printStackTrace();
        }
      }
      ContentValues contentvalues = new ContentValues();
      contentvalues.put(StringDecoder.decode("", ""), Integer.valueOf(position));
      getDatabase().update(StringDecoder.decode("", ""), contentvalues, StringDecoder.decode("", ""),
          new String[] { Integer.toString(id) });     
    } 
    catch (Throwable e)
    {
      e.printStackTrace();
    }  
    return null; 
  } 
  
  /**
   * Schedules writing the timestamp under the resolved key and returns null.
   */
  @Override
  public DownloadInfo findDownloadInfoByTimestamp(int id, long timeStamp) {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(ContentKeys.resolve(-2,
        localContentValues, StringDecoder.decode("", ""), 
        "", ""), 
        Long.valueOf(timeStamp));
    update(id, localContentValues);
    return null; 
  }
  
  /**
   * Schedules writing the timestamp under the resolved key and returns null.
   */
  @Override
  public DownloadInfo queryDownloadInfo(int id, long timestamp) { 
    ContentValues contentValues = new ContentValues();
    contentValues.put(ContentKeys.resolve(-4, contentValues , StringDecoder.decode("", ""), "", ""),
        Long.valueOf(timestamp));
    update(id, contentValues);
    return null; 
  }  
 
  @Override
  public void updateDownloadInfo(DownloadInfo downloadInfo) {
  }
  
  /**
   * The path is always put, even when null. The name is added only when it is non-empty, so an
   * empty name leaves the stored name unchanged.
   */
  @Override
  public DownloadInfo findDownloadInfo(int id, long timestamp, String path, String name) { 
	    ContentValues contentvalues = new ContentValues(); 
	    contentvalues.put(ContentKeys.resolve(3, contentvalues, StringDecoder.decode("", ""),
	        "", ""), 
	        Long.valueOf(timestamp));
	    contentvalues.put(StringDecoder.decode("", ""), path);
	    if (!TextUtils.isEmpty(name)) {
	       contentvalues.put(StringDecoder.decode("", ""), name);
	    }         
	    update(id, contentvalues);
	    return null; 
	  }

  /**
   * Converts the segment map to a list of its values, or null when it is absent or empty.
   */
  public ArrayList<RangeProgress> getSegmentArrayList(int id) {
    Map map = getSegmentMap(id);
    if ((map != null) && (!map.isEmpty())) {
    	return new ArrayList(map.values());
    }
    return null;
  }

  /**
   * Only the first matching row is added, so the list holds at most one record. It is empty rather
   * than null on a missing database or an error.
   */
  @Override
  public List<DownloadInfo> getDownloadInfosByName(String name)
  { 
    List downloadinfos = new ArrayList();
    ensureDatabase();
    if (getDatabase() == null)
      return downloadinfos;
    Cursor cursor = null;
      try {       
          cursor = getDatabase().rawQuery(String.format(StringDecoder.decode("", ""),
        		  StringDecoder.decode("", ""),
        		  StringDecoder.decode("", "")),
              new String[] { name }); 
           
          if (cursor.moveToNext()) {
            DownloadInfo info = new DownloadInfo(cursor);
            downloadinfos.add(info);
          }
      }catch (Throwable localThrowable)
      { 
        localThrowable.printStackTrace();
      } finally { 
        DownloadUtils.closeQuietly(new Cursor[] { cursor });
      } 
    return downloadinfos;
  } 

  /**
   * Everything runs on the IO executor. The caller's maps are filled asynchronously, so they are
   * complete only once the callback or listener fires.
   */
  @Override
  public void restoreWithCallback(final SparseArray<DownloadInfo> downloadMap, final SparseArray<List<DownloadChunk>> chunkMap, final RestoreCallback restoreCallback) { 
    // loads all stored downloads, drops invalid ones and reassigns ids where needed
    Runnable run = new Runnable() { 
      @Override
      public void run() { 
        ensureDatabase();
    	if (getDatabase() == null) return;		  
        // Used to recompute each record's id from its task key, or its URL when the key is empty,
        // together with its save path.
        DownloadIdGenerator globals = DownloadFacade.getDownloadCacheStore();
        // Records to rewrite in the database, keyed by their stored id: those whose id changes,
        // and the interrupted ones when the global config flag is on (it defaults to true).
        SparseArray<DownloadInfo> downloadarray = new SparseArray<>();
        // Ids and records to delete, collected in parallel so saveDownloadInfos can remove their
        // rows.
        ArrayList<Integer> updateinfo = new ArrayList<>();
        ArrayList<DownloadInfo> array = new ArrayList<>();
        Cursor cursor = null;
          try {
            cursor = getDatabase().rawQuery(StringDecoder.decode("", ""), null);
            while (cursor.moveToNext()) {
              DownloadInfo downloadinfo = new DownloadInfo(cursor);
              // Keeps the status as it was before this pass changes it.
              downloadinfo.setStatusAtDbInit(downloadinfo.getRealStatus());
              boolean resume = false;
              // Records that can resume from a breakpoint are marked INTERRUPTED, since no
              // transfer is running at restore time.
              if (downloadinfo.isCanResumeFromBreakPointStatus()) {
                downloadinfo.setStatus(DownloadStatus.INTERRUPTED);
                if (DownloadConfig.getGlobal().getBoolean(StringDecoder.decode("", ""), true))
                  downloadarray.put(downloadinfo.getId(), downloadinfo);
              }
              if ((!TextUtils.isEmpty(downloadinfo.getSavePath())) && (!TextUtils.isEmpty(downloadinfo.getName()))) {
                // A PREPARE record with no bytes written is dropped. Other unfinished records
                // whose file data is invalid are reset and kept.
                if ((downloadinfo.getStatus() == DownloadStatus.PREPARE) && (downloadinfo.getCurBytes() <= 0L))
                  resume = true; 
                else if ((downloadinfo.getStatus() != DownloadStatus.SUCCEEDED) && (downloadinfo.getStatus() != DownloadStatus.HANDLING) && (!downloadinfo.isFileDataValid()))
                  downloadinfo.reset();
              
                if (downloadinfo.getStatus() == DownloadStatus.HANDLING) {
                  downloadinfo.setStatus(DownloadStatus.INTERRUPTED);
                }
               
                // When that DownloadFlags bit is enabled, a record with a missing file is dropped.
                // Otherwise it is erased in place and kept.
                if (DownloadUtils.isFileMissingError(downloadinfo.getStatus(), downloadinfo.getSavePath(), downloadinfo.getName())) {
                  if (DownloadFlags.isEnabled(33554432))
                  { 
                    resume = true; 
                  }else {
                    downloadinfo.erase();
                  }
                }
              } else {
                // A record without a save path or a name is always dropped.
                resume = true;
              }
              if (resume) {
                updateinfo.add(Integer.valueOf(downloadinfo.getId()));
                array.add(downloadinfo);                  
                continue;
              }                 
              
              // For example, stored id 5 with a generated id of 9: the record takes id 9 and is
              // added to downloadarray under key 5 so its old rows get replaced, and downloadMap
              // receives it under key 9. Without a generator the new id is 0.
              int downloadid = downloadinfo.getId();
              int updteid;
              if (globals != null) {
                String uniqueId = downloadinfo.getTaskKey();
                if (TextUtils.isEmpty(uniqueId))
                  uniqueId = downloadinfo.getUrl();
                updteid = globals.generate(uniqueId, downloadinfo.getSavePath());                               
              } else {
                updteid = 0;
              }
              if (updteid != downloadid) { 
                downloadinfo.setId(updteid);
                downloadarray.put(downloadid, downloadinfo);
              } 
              downloadMap.put(downloadinfo.getId(), downloadinfo);
            }
          } catch (Throwable throwable0) {
        	 throwable0.printStackTrace();
          } finally {
            DownloadUtils.closeQuietly(new Cursor[] { cursor });
          } 
          // Dropped records get their redirected save paths cleaned up before their rows are
          // deleted.
          redirectSavePaths(array); 
          // Passes the dropped records, their ids, the records to rewrite, the restored map and
          // the chunk map, in that order, as saveDownloadInfos' parameters.
          saveDownloadInfos(array, updateinfo, downloadarray, downloadMap, chunkMap);
           
          try
          {
              // Ids are collected first and removed after the scan, because removing during the
              // index loop would shift the positions.
              ArrayList<Integer> array2 = new ArrayList<>();
              if (downloadMap != null) {
                  for (int key = 0; key < downloadMap.size(); key++) {   
                 int i = downloadMap.keyAt(key);
                 // Key 0 is never filtered. With that flag bit enabled, succeeded records without
                 // an available chunk breakpoint are kept; otherwise every record without one
                 // loses its entry and its chunks.
                 if (i != 0) {
                   DownloadInfo info2 = downloadMap.get(i);
                   if (DownloadFlags.isEnabled(8192)) { 
                	   if ((info2 != null) && (!info2.isChunkBreakpointAvailable()) && (info2.getStatus() != DownloadStatus.SUCCEEDED)) {
                           array2.add(Integer.valueOf(info2.getId()));
                           chunkMap.remove(info2.getId());
                     }
                   } else if ((info2 != null) && (!info2.isChunkBreakpointAvailable())) {
                       array2.add(Integer.valueOf(info2.getId()));
                       chunkMap.remove(info2.getId());
                   }    
                 } 
                  }
                  // removed after the scan so that no entries are skipped
                  for (Integer infoid : array2) {
                    downloadMap.remove(infoid);
                  }
              }                        
          } catch (Throwable mapthrowable) { 
        	  mapthrowable.printStackTrace();
          } finally {     
        	  // initialized is set only when a callback was given. The listener is notified in
        	  // every case, even after a failure.
        	  if (restoreCallback != null) {
                  restoreCallback.onRestoreFinished();              
                  initialized = true;  
              }   	  
        	  notifyListener(downloadMap, chunkMap);
          } 
    }
    };  

    try {	
    	// If no IO executor is available, the restore never runs and neither the callback nor the
    	// listener is called.
    	Executor exec = DownloadFacade.getIoExecutor();
    	if (exec != null) { 
    		exec.execute(run); 
    	} 
    } 
    catch (Throwable e0) { 
        e0.printStackTrace();
    }
  } 

  /**
   * Holds the database object's monitor for one transaction. Any throwable rolls back every delete
   * and insert made here.
   */
  private void saveDownloadInfos(List<DownloadInfo> downloadInfos, List<Integer> downloadIds, SparseArray<DownloadInfo> downloadInfoMap,
      SparseArray<DownloadInfo> pauseMap, SparseArray<List<DownloadChunk>> pauseChunkMap)
  {
    int size = downloadInfoMap.size();
    if ((size < 0) || (getDatabase() == null))
      return;
    synchronized (getDatabase()) {
        try {
          int i;
          
          beginTransaction();
          if (!downloadInfos.isEmpty()) {
            // The config flag selects between two delete forms. The first builds a clause with one
            // repeated fragment per extra id: new String(new char[n - 1]) gives n - 1 NUL
            // characters, which replace() turns into fragments. Three dropped records give two
            // repeats and three bound ids.
            if (DownloadConfig.getGlobal().getBoolean(StringDecoder.decode("", "")))
            {
                String[] ids = new String[downloadInfos.size()];
              for (int index = 0; index < downloadInfos.size(); index++) {
                 ids[index] = String.valueOf(downloadInfos.get(index).getId());
              }
              String dbWhereClause = StringDecoder.decode("", "") + 
                new String(new char[downloadInfos.size() - 1]).replace("\0", StringDecoder.decode("", "")) +
                StringDecoder.decode("", "");
              getDatabase().delete(StringDecoder.decode("", ""), dbWhereClause, ids);
              getDatabase().delete(StringDecoder.decode("", ""), dbWhereClause, ids);
            }
            else {
              // This branch joins every id into a single string and binds it as one argument to
              // each delete.
              String whereClause = TextUtils.join(StringDecoder.decode("", ""), downloadIds);          
              getDatabase().delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                  new String[] { whereClause });
              getDatabase().delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                  new String[] { whereClause });
            }
          }          
          // Each rewritten record's row is deleted by its map key, the stored id, and then
          // inserted with its current values, which may carry a new id.
          for (i = 0; i < size; i++) {  
            int infoId = downloadInfoMap.keyAt(i);
            DownloadInfo info = downloadInfoMap.get(infoId);
              String infoWhereClause = StringDecoder.decode("", "");
              String[] infoWhereArgs = new String[] { String.valueOf(infoId) };
              getDatabase().delete(StringDecoder.decode("", ""), infoWhereClause, infoWhereArgs);
              ContentValues infoValues = info.toContentValues();        
              getDatabase().insert(StringDecoder.decode("", ""), null,
                  infoValues);  
              // Only multi-chunk records move their chunks. The chunks are read under the old id,
              // deleted, and re-inserted with setIndex set to the record's current id.
              if (info.getChunkCount() > 1) {     
            	List<DownloadChunk> chunks = getDownloadChunks(infoId);
                if (chunks.size() > 0) {
                  String chunkWhereClause = StringDecoder.decode("", "");
                  String[] chunkWhereArgs = new String[] { String.valueOf(infoId) };
                  getDatabase().delete(StringDecoder.decode("", ""), chunkWhereClause,
                      chunkWhereArgs);
                  Iterator iterator2 = chunks.iterator();
                  while (iterator2.hasNext()) {
                    DownloadChunk downloadchunk = (DownloadChunk)iterator2.next();
                    downloadchunk.setIndex(info.getId());
                    ContentValues chunkValues = downloadchunk.toContentValues();
                    getDatabase().insert(StringDecoder.decode("", ""), null, chunkValues);
                  }
                }
              }             
            }                    
          // For every restored record, its chunks are reloaded by current id and linked to their
          // parents. The chunk map gets an entry only when chunks exist.
          if ((pauseMap != null) && (pauseChunkMap != null)) { 
              int size2 = pauseMap.size();
          for (i = 0; i < size2; i++) {   
              int chunkId = pauseMap.valueAt(i).getId();
              List newChunks = DownloadUtils.linkChunkParents(getDownloadChunks(chunkId));
              if ((newChunks != null) && (newChunks.size() > 0)) 
                pauseChunkMap.put(chunkId, newChunks);  
            }  
          } 
           
          getDatabase().setTransactionSuccessful();
        } catch (Throwable throwable1) {
        	throwable1.printStackTrace();
        } finally {
        	endTransaction();        
        }
      }
  } 
 
  @Override
  public boolean isDownloadStarted(final int id) { 
    DownloadFacade.executeOnIo(new Runnable()
		{
			@Override
			public void run() {
				 isTaskCompleted(id);
				 removeDownloadInfo(id);
				 deleteSegments(id);
			}
		});
    return true; 
  }

  @Override
  public boolean isDownloading(int id) { 
	boolean Isdown = false;
    try {
      if (getDownloadInfo(id) != null)
    	  Isdown = true;
      return Isdown;
    } 
    catch (Throwable object)
    {
      object.printStackTrace();
      return false;
    }
  }

  @Override
  public boolean isTaskCompleted(int id) { 
	boolean Istask = false;
    ensureDatabase();
    if ((getDatabase() == null) || (infoTable == null))
      return false;
    try {
      deleteByIdStatement(id, infoTable.getUpdateStatement());
      Istask = true; 
    }
    catch (Throwable e0) {
    	e0.printStackTrace();
    }    
    return Istask;
  }
}
