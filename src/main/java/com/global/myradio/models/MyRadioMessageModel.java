/*
 * Keeps a queue of outstanding event-report messages in memory for each MyRadioId and mirrors each
 * queue as a JSON string in inter-process storage. An id's in-memory Vector is created on first
 * access by parsing that id's stored JSON, so messages persisted earlier come back. After every
 * add or removal, the whole list is written back to storage, or the stored value is removed when
 * the list is empty. All public access is synchronized on the instance, and get hands out a copy
 * that callers can iterate without the lock.
 */
package com.global.myradio.models;

import com.global.guacamole.data.myradio.types.MyRadioDataDTO;
import com.global.guacamole.data.myradio.types.MyRadioMessageDTO;
import com.global.guacamole.data.myradio.types.MyRadioMessagePriority;
import com.global.guacamole.data.myradio.types.MyRadioMessageType;
import com.global.guacamole.storage.IInterProcessStorageFactory;
import com.global.guacamole.storage.PersistentString;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.guacamole.utils.time.TimeProxy;
import com.global.myradio.injection.MyRadioId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Stores outstanding messages to be sent to MyRadio, persisted per MyRadio id.
 */
public class MyRadioMessageModel {

    /**
     * Key under which each id's storage, created through the factory from myRadioId.getId(), holds
     * the JSON list.
     */
    static final String MY_RADIO_MESSAGES_PREF_KEY = "MyRadioMessages";

    private Gson gson;
    private IInterProcessStorageFactory persistentStorageFactory;
    private Map<MyRadioId, PersistentString> cachedMessages;
    private Map<MyRadioId, Vector<MyRadioMessageDTO>> outstandingMessages;
    /**
     * Not persisted, so ids restart from 1 for every new instance.
     */
    private int messageCount;

    public MyRadioMessageModel(Gson gson, IInterProcessStorageFactory persistentStorageFactory) {
        cachedMessages = new HashMap<>();
        outstandingMessages = new HashMap<>();
        messageCount = 0;

        this.gson = gson;
        this.persistentStorageFactory = persistentStorageFactory;
    }

    public synchronized List<MyRadioMessageDTO> get(MyRadioId myRadioId) {
        // A copy, so later enqueues or removals do not change a list the caller is iterating.
        return new ArrayList<>(getOutstandingMessages(myRadioId));
    }

    public synchronized void enqueueEventReport(MyRadioId myRadioId, MyRadioDataDTO myRadioDataDTO) {
        // Pre-increment makes the first id "1"; the timestamp is in whole seconds, e.g. 12345678
        // ms becomes "12345".
        MyRadioMessageDTO myRadioEventReportDTO = MyRadioMessageDTO.builder()
                .messageId(String.valueOf(++messageCount))
                .timestamp(Long.toString(TimeProxy.currentTimeMillis() / 1000))
                .type(MyRadioMessageType.REPORT_EVENT)
                .priority(MyRadioMessagePriority.NORMAL)
                .data(myRadioDataDTO)
                .build();

        add(myRadioId, myRadioEventReportDTO);
    }

    public void removeAll(MyRadioId myRadioId, Collection<MyRadioMessageDTO> completedRequests) {
        synchronized (this) {
            // Matching relies on MyRadioMessageDTO equality; requests not in the queue are
            // ignored.
            getOutstandingMessages(myRadioId).removeAll(completedRequests);
            store(myRadioId, getOutstandingMessages(myRadioId));
        }
    }

    private void add(MyRadioId myRadioId, MyRadioMessageDTO message) {
        synchronized (this) {
            getOutstandingMessages(myRadioId).add(message);
            store(myRadioId, getOutstandingMessages(myRadioId));
        }
    }

    private void store(MyRadioId myRadioId, List<MyRadioMessageDTO> outstandingMessages) {
        // An empty queue deletes the stored value instead of writing an empty JSON array, and load
        // then reads the missing value as an empty list.
        if (!outstandingMessages.isEmpty()) {
            // The TypeToken keeps the element type that erasure drops, so Gson writes and reads
            // each element as a MyRadioMessageDTO.
            Type list = new TypeToken<List<MyRadioMessageDTO>>() {
            }.getType();
            getStoredMessages(myRadioId).put(gson.toJson(outstandingMessages, list));
        } else {
            getStoredMessages(myRadioId).remove();
        }
    }

    private List<MyRadioMessageDTO> load(MyRadioId myRadioId) {
        Type list = new TypeToken<List<MyRadioMessageDTO>>() {
        }.getType();
        List<MyRadioMessageDTO> loadedMessages = gson.fromJson(getStoredMessages(myRadioId).get(), list);
        // Gson returns null for a null input, which covers ids with nothing stored yet.
        return (loadedMessages != null) ? loadedMessages : Collections.emptyList();
    }

    private Vector<MyRadioMessageDTO> createOutstandingMessageList(MyRadioId myRadioId) {
        // Copying into a Vector gives a mutable list, which add needs because
        // Collections.emptyList() cannot be changed.
        return new Vector<>(load(myRadioId));
    }

    private PersistentString getStoredMessages(MyRadioId myRadioId) {
        // Creates one PersistentString per id and reuses it afterwards, so storage is opened only
        // once per id.
        return MapUtilsKt.putIfAbsent(cachedMessages, myRadioId,
                () -> new PersistentString(persistentStorageFactory.create(myRadioId.getId()), MY_RADIO_MESSAGES_PREF_KEY));
    }

    private Vector<MyRadioMessageDTO> getOutstandingMessages(MyRadioId myRadioId) {
        // Storage is read only on the first access for an id; later calls return the same Vector,
        // which add and removeAll then change in place.
        return MapUtilsKt.putIfAbsent(outstandingMessages, myRadioId, () -> createOutstandingMessageList(myRadioId));
    }
}
