/*
 * Sends, queries and listens for JSON messages on ActiveMQ destinations described in the "MQ"
 * config returned by TechServiceProxy.getConfig. Each operation looks up the destination's URL,
 * OPTYPE permission letters and DESTINATIONTYPE in that config, then picks a topic or a queue.
 * Sends and queries share cached connections in the static table ht, keyed by broker URL plus a
 * send or query suffix. Each listener instead gets its own connection, stored with the listener in
 * htListen under the destination name. doChange rebuilds every listener from the current config,
 * while stopListen and closeAllSendAndQueryConnection release connections.
 */
package com.selvalio.paas.proxy.mq;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述:生产和消费消息的工具类
 *
 */
public class MqService extends TechServiceProxy
{
    /**
     * Key passed to TechServiceProxy.getConfig to fetch the JSON array of destination configs.
     */
    private static String name = "MQ";

    /**
     * Suffix added to the broker URL so query connections are cached apart from send connections.
     */
    private static String queryConnectionName = "QUERYCONNECTIONNAME";

    /**
     * Suffix for the cached send connection of a broker URL.
     */
    private static String sendConnectionName = "SENDCONNECTIONNAME";

    /**
     * Cap on messages returned by the query overload that takes maxNum; out-of-range requests fall
     * back to it.
     */
    private static long queryMaxNum = 500L;

    //存储发送与查询建立的连接的Hashtable
    private  static Hashtable<String,Object> ht = new Hashtable<String,Object>();

    //存储监听建立的连接的Hashtable
    private static Hashtable<String,Object> htListen = new Hashtable<String,Object>();

    /**
     * Operation codes passed to checkSendAndQueryAuthority: send needs the letter W, query needs
     * R.
     */
    private static int send = 1;

    private static int query = 2;

    /**
     * Longest receive wait used by both query methods: 5 minutes, 300000 ms.
     */
    private static long RECEIVETIMEOUT = 5 * 60 * 1000L;

    // 一次发消息的最大字节数
    private static long MESSAGEMAXLONG = 3000;

    // 日志输出
    public static final Logger logger = LoggerFactory.getLogger(MqService.class);

    /**
     * Synchronized so two threads asking for the same key cannot both create a connection. With
     * url u and typeName SENDCONNECTIONNAME the key is u_SENDCONNECTIONNAME, so each broker has at
     * most one send and one query connection here. The connection is returned unstarted, and
     * callers start it themselves.
     */
    private static synchronized Connection createConnection(String url, String typeName) throws PaasException{
        //根据传入的url与发送查询要加上字符串，作为存储建立连接的Hashtable中的key。
        String key = url + "_" + typeName;
        //判断没有存在当前的连接就进行新连接的创建，并存入Hashtable中
        if(ht.get(key)==null)
        {
        	logger.debug("create new connetction, key:{} ",key);
            Connection connection = null;
            try {
            	// Async send lets producer.send return without waiting for broker acknowledgement;
            	// startListen repeats these same settings for listener connections.
            	ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(url);
            	connectionFactory.setDispatchAsync(true);
            	connectionFactory.setUseAsyncSend(true);
            	connectionFactory.setProducerWindowSize(1024000);
            	connectionFactory.setOptimizeAcknowledge(false);
            	connectionFactory.setAlwaysSessionAsync(false);
            	connection = connectionFactory.createConnection();
            } catch (JMSException e) {
                throw new PaasException(e);
            }
            // Reached only when creation succeeds, so a failed create leaves no entry and the next
            // call tries again.
            ht.put(key, connection);
        }
        //如果存在，说明有连接，直接返回即可
        return (Connection) ht.get(key);
    }

    /**
     * Returns the connection of the listener registered for destination, or null when there is
     * none; the config is not read.
     */
    public Connection getListenConnection(String destination) throws JSONException, PaasException{

        logger.debug("getListenConnection by destination:{} ", destination);
        if(htListen.get(destination) != null){
            MqInner mi = (MqInner) htListen.get(destination);
            return  mi.getConnection();
        }
        return  null;
    }

    /**
     * 描述:关闭所有已经建立的Connection
     */
    public void closeAllSendAndQueryConnection() throws JMSException
    {
        Iterator iter = ht.entrySet().iterator();
        while(iter.hasNext()){
            // Each pass takes a fresh iterator over ht and removes the entry it returns before
            // closing it, so the table shrinks by one entry per pass. An exception from close ends
            // the loop with that entry already removed.
            iter = ht.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Connection con = (Connection) ht.remove(key);
            //当前连接存在，需要关闭
            con.close();
        }
    }

    /**
     * 描述:调用getConfig且经过初步解析而得到URL和OPTYPE,连载config.json里面
     * 相应的destination的json对象（含有URL等）
     * @param destination 发送或查询消息的目的地
     * @return JSONObject 该destination，相当于config.json对应的json对象
     * @exception:获取相应的config.json时候的异常捕获
     */
    @SuppressWarnings("unchecked")
    private JSONObject getConfigByDestination(String destination) throws JSONException
    {
        // The config is expected to be a JSON array of objects that map destination names to their
        // settings. The first element holding the destination wins, and null means no element
        // holds it.
        JSONArray jb = (JSONArray) TechServiceProxy.getConfig(name);
        logger.debug("getConfig by destination:{},and the jsonArray:{} ",destination,jb.toString());
        for(int i=0;i<jb.length();i++)
        {
            JSONObject jsonobject = JSONHelper.getJSONObject(jb, i, null);
            if(JSONHelper.getJSONObject(jsonobject, destination, null)!=null)
            {
                return (JSONObject) jsonobject.get(destination);
            }
        }
        return null;
    }

    /**
     * 描述:创建监听器
     * @param destination 被监听的目的地
     * @param listener 监听器
     * @throws PaasException 如果该目的地已有监听器则抛出异常
     * @exception:求取的过程中的一些异常捕获
     */
    public synchronized void listen(String destination,PaasMessageListener listener) throws PaasException
    {
        // 如果有相同的监听器 则报错
        if(null!=htListen.get(destination)){
            throw new PaasException("the destinaton listener which named "+destination+" is exist !");
        }

        // A JMSException here leaves the destination without a listener entry.
        try{
            // listen is synchronized, so among its callers the duplicate check above and the
            // registration inside startListen happen as one step.
            startListen(destination, listener);
        }catch(JMSException e){
            throw new PaasException(e);
        }

    }

    /**
     * 描述:消除某目的地的监听器
     * @param destination 被监听的目的地
     * @throws PaasException 自定义异常类
     * @throws JSONException
     * @throws JMSException
     */
    public void stopListen(String destination) throws PaasException, JSONException, JMSException
    {
        // The destination must still be in the config; otherwise this throws without closing any
        // listener.
        JSONObject Configjson = getConfigByDestination(destination);
        if(Configjson==null)
        {
            throw new PaasException("destination  not found! ");
        }
        logger.debug("begin clean htListen,htListen:{} ", htListen.toString() );
        MqInner mi = (MqInner)htListen.get(destination);
        Connection connection;
        // Closing the connection also closes the session and consumer made on it in startListen,
        // which stops delivery to the listener.
        if(mi != null){
            //当前连接存在，需要关闭
            connection = mi.getConnection();
            connection.close();
            htListen.remove(destination);
        }
        logger.debug("clean htListen over,htListen:{} ",  htListen.toString());
    }

    /**
     * 描述:查询用户是否有发消息或查询消息的权限
     */
    private static boolean checkSendAndQueryAuthority(int type, String opType) throws PaasException
    {
        // Only the letters count: opType RW passes both checks, while R passes query and fails
        // send; a type other than send or query always passes.
        if(type==send){
            if(!opType.contains("W")){
                throw new PaasException("do not have write authority ");
            }
        }else{
            if(type==query &&  !opType.contains("R")){
                throw new PaasException("do not have read authority ");
            }
        }
        return true;
    }

    /**
     * 描述:发送消息
     * @param destination 消息发送的的目的地
     * @param timeToLive 消息过期时间
     * @param msg 此次发送的消息
     * @throws PaasException 自定义异常类
     * @exception:拿到config.json中的内容的异常捕获
     */
    public void send(String destination, long timeToLive, JSONObject msg) throws PaasException
    {
        int destinationType;
        Session session = null;
        Connection connection ;
        try {
            // A missing destination or permission throws here, before the cached connection is
            // started.
            JSONObject Configjson = getConfigByDestination(destination);
            // 如果destintion不存在,一次send操作都不做
            if(Configjson==null)
            {
                throw new PaasException("the destination you want send can not found! ");
            }
            String url = (String) Configjson.get("URL");
            String opType = (String) Configjson.get("OPTYPE");

            // 查询用户是否有发消息权限
            checkSendAndQueryAuthority(send, opType);

            //根据传入的url与发送查询要加上字符串，作为存储建立连接的Hashtable中的key。
            connection = createConnection(url,sendConnectionName);

            // 发送消息的目的地的类型
            destinationType = (Integer) Configjson.get("DESTINATIONTYPE");
            logger.debug("send message config:{},msg:{},destination:{} ",Configjson.toString(),msg.toString(),destination);
        } catch (JSONException e1) {
            throw new PaasException(e1);
        }
        try {
            //必须启动
            connection.start();
            // 创建一个Session
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // 创建Destination
            Destination myDestination;
            // Only the value 1 selects a topic; any other DESTINATIONTYPE, including 0, sends to a
            // queue. The query methods and startListen choose the same way.
            if (destinationType == DestinationType.TOPIC) {
                myDestination = session.createTopic(destination);
            } else{
                myDestination = session.createQueue(destination);
            }

            MessageProducer producer = session.createProducer(myDestination);
            // Persistent delivery asks the broker to store the message so it survives a broker
            // restart.
            producer.setDeliveryMode(DeliveryMode.PERSISTENT);

            // 如果过期时间大于0 设置过期时间
            if(timeToLive > 0){
                // A timeToLive of 0 keeps the producer default of no expiry. A negative value
                // throws PaasException, which is not a JMSException, so it passes the catch below
                // while the finally still closes the session.
                producer.setTimeToLive(timeToLive);
            }else if(timeToLive < 0) {
                throw new PaasException("timeToLive can not less than 0! ");
            }

            String sendMes = msg.toString();
            // The length counts characters of msg.toString(), not encoded bytes: a 3001-character
            // object is rejected and a 3000-character one is sent.
            if(MESSAGEMAXLONG < sendMes.length()){
                throw new PaasException("JSONObject max length is 3000 bytes, but the JSONObject inputed length is " +sendMes.length());
            }

            TextMessage message = session.createTextMessage(msg.toString());
            // 发送消息
            producer.send(message);
        } catch (JMSException e) {
            throw new PaasException(e);
        } finally {
            try {
                // Close and stop errors are dropped so an exception from the send itself reaches the
                // caller. Closing the session closes its producer.
                if (session != null) {
                    session.close();
                }
                // Stopping pauses delivery on this cached connection; the next send or query that
                // uses it starts it again.
                connection.stop();
            } catch (Throwable ignore) {}
        }

    }

    /**
     * 描述:查询消息，若超时后还没有消息到达，则不再接收新的消息
     * @param destination 查询的目的地
     * @param timeout 查询消息之前的超时时间
     * @return JSONArray 返回所查询的消息组成的JSONArray
     * @throws PaasException 自定义异常类
     */
    public JSONArray query(String destination, long timeout) throws PaasException
    {
        // timeout is the wait for each receive. The loop ends only when one wait passes with no
        // message, so the call lasts at least timeout after the last message arrives.
        int destinationType;
        MessageConsumer consumer = null;
        Session session = null;
        Connection connection ;
        // 构建用户返回JSONArray
        JSONArray ja = new JSONArray();
        try {
            // 根据destination 获取config json
            JSONObject Configjson = getConfigByDestination(destination);
            // 如果destintion不存在,一次query操作都不做
            if (Configjson == null) {
                throw new PaasException(
                        "the destination you want query can not found! ");
            }
            String url = (String) Configjson.get("URL");
            String opType = (String) Configjson.get("OPTYPE");

            // 查询用户是否有读消息权限
            checkSendAndQueryAuthority(query, opType);

            //根据传入的url与发送查询要加上字符串，作为存储建立连接的Hashtable中的key。
            connection = createConnection(url,queryConnectionName);

            // 目的地的类型
            destinationType = (Integer) Configjson.get("DESTINATIONTYPE");
            logger.debug("send message config:{},destination:{} ",Configjson.toString(),destination);
        } catch (JSONException e1) {
            throw new PaasException(e1);
        }
        try {
            // 启动connection
            connection.start();
            // 创建Session
            // Transacted: the commit before the return acknowledges the messages read.
            session = connection.createSession(true, Session.SESSION_TRANSACTED);
            // 创建Destination
            Destination myDestination;
            if (destinationType == DestinationType.TOPIC) {
                myDestination = session.createTopic(destination);
            } else{
                myDestination = session.createQueue(destination);
            }
            consumer = session.createConsumer(myDestination);
            // Example: a timeout of 0 or 600000 becomes 300000, while 1000 stays 1000, so the call
            // returns one second after the last message.
            if(timeout == 0 || RECEIVETIMEOUT <= timeout){
                timeout = RECEIVETIMEOUT;
            }
            int i = 0 ;
            Message message;
            // 接收消息直到消息接收完毕
            while ((message = consumer.receive(timeout)) != null) {
                i++  ;
                // Non-text messages are consumed and committed with the rest but left out of the
                // result.
                if (message instanceof TextMessage) {
                    TextMessage txtMsg = (TextMessage) message;
                    // 将提供的解析的消息都放入到JSONArray中，然后返回给客户端
                    try {
                        // 如果Message 不一个JSON 会抛出逻辑异常
                        JSONObject jb = new JSONObject(txtMsg.getText());
                        ja.put(jb);
                    } catch (JSONException e) {
                        // One non-JSON message aborts the whole call; closing the session rolls
                        // back, so the messages read before it stay on the destination.
                        throw new PaasException("Message : " + txtMsg.getText()
                                + "is not JSON format!");
                    }
                }
            }
            session.commit();
            return ja;
        } catch (JMSException e) {
            throw new PaasException(e);
        } finally {
            try {
                // A failure here is thrown as PaasException and replaces the returned array or any
                // earlier exception. That includes a null consumer when setup failed before
                // createConsumer. The connection stays started: other queries may be receiving on it.
                consumer.close();
                session.close();
            } catch (Throwable e) {
                throw new PaasException(e);
            }
        }

    }

    /**
     * 描述:查询消息，到达最大消息之前，若超时后还没有消息到达，则不再接收新的消息
     * @param destination 查询的目的地
     * @param timeout 查询消息之前的超时时间
     * @param maxNum 要查询的最大消息
     * @return JSONArray所查询到的所有消息组成的JSONArray
     * @throws PaasException 自定义异常类
     */
    public JSONArray query(String destination, long timeout, long maxNum)
            throws PaasException {
        //最大的查询数目不能大于系统限制的最多数目
        if(maxNum > queryMaxNum || maxNum <= 0){
            // Example: maxNum 0, -1 or 800 becomes 500; maxNum 20 stays 20.
            maxNum = queryMaxNum;
        }
        int destinationType;
        MessageConsumer consumer = null;
        Session session = null;
        Connection connection ;
        // 构建用户返回JSONArray
        JSONArray ja = new JSONArray();
        try {
            // 根据destination 获取config json
            JSONObject Configjson = getConfigByDestination(destination);
            // 如果destintion不存在,一次query操作都不做
            if (Configjson == null) {
                throw new PaasException(
                        "the destination you want query can not found! ");
            }
            String url = (String) Configjson.get("URL");
            String opType = (String) Configjson.get("OPTYPE");

            // 查询用户是否有读消息权限
            checkSendAndQueryAuthority(query, opType);

            //根据传入的url与发送查询要加上字符串，作为存储建立连接的Hashtable中的key。
            connection = createConnection(url,queryConnectionName);

            // 目的地的类型
            destinationType = (Integer) Configjson.get("DESTINATIONTYPE");
        } catch (JSONException e1) {
            throw new PaasException(e1);
        }
        try {
            // 启动connection
            connection.start();
            // 创建Session
            // Transacted: the commit before the return acknowledges the messages read.
            session = connection.createSession(true, Session.SESSION_TRANSACTED);
            // 创建Destination
            Destination myDestination;
            if (destinationType == DestinationType.TOPIC) {
                myDestination = session.createTopic(destination);
            } else{
                myDestination = session.createQueue(destination);
            }
            consumer = session.createConsumer(myDestination);
            // 如果超时时间为0或不小于5分钟,则设置为5分钟
            if(timeout == 0 || RECEIVETIMEOUT <= timeout){
                timeout = RECEIVETIMEOUT;
            }
            int i = 0 ;
            Message message;
            // 接收消息直到消息接收完毕
            while ((message = consumer.receive(timeout)) != null) {
                i++  ;
                if (message instanceof TextMessage) {
                    TextMessage txtMsg = (TextMessage) message;
                    // 将提供的解析的消息都放入到JSONArray中，然后返回给客户端
                    try {
                        // 如果Message 不一个JSON 会抛出逻辑异常
                        JSONObject jb = new JSONObject(txtMsg.getText());
                        ja.put(jb);
                    } catch (JSONException e) {
                        throw new PaasException("Message : " + txtMsg.getText()
                                + "is not JSON format!");
                    }
                }
                // The counter includes non-text messages. With maxNum 3 and one non-text message
                // among the first three, the loop stops with two objects in the array.
                if(maxNum == i){
                    break;
                }
            }
            // Reached after a receive times out or after maxNum messages; the commit acknowledges
            // what this consumer received.
            session.commit();
            return ja;
        } catch (JMSException e) {
            throw new PaasException(e);
        } finally {
            try {
                // Unlike the other query, close errors are swallowed here. The connection stays
                // started: other queries may be receiving on it.
                consumer.close();
                session.close();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * 描述:生成一个监听器
     * @param	destination		需要监听的目的地
     * @param	listener		为该目的地生成的监听器
     * @throws	PaasException 	自定义异常类
     * @exception:求取的过程中的一些异常捕获
     */
    private void startListen(String destination,PaasMessageListener listener) throws PaasException, JMSException
    {
        int destinationType;
        String url;
        Connection connection ;
        // 根据destination 获取config json
        try {
            JSONObject Configjson = getConfigByDestination(destination);
            // 如果destintion不存在,不做监听
            if (Configjson == null) {
                throw new PaasException(
                        "the destination you want send can not found! ");
            }
            url = (String) Configjson.get("URL");
            // Listening requires the R permission, the same check as query.
            String opType = (String) Configjson.get("OPTYPE");

            // 查询用户是否有读消息权限
            checkSendAndQueryAuthority(query, opType);

            MqInner mi = (MqInner) htListen.get(destination);
            if(null != mi){
                throw new PaasException("the destinaton listener which named "+destination+" is exist !");
            }

            // Unlike send and query, each listener builds its own uncached connection, so closing
            // it in stopListen or doChange affects no other caller.
            ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(url);
            connectionFactory.setDispatchAsync(true);
            connectionFactory.setUseAsyncSend(true);
            connectionFactory.setProducerWindowSize(1024000);
            connectionFactory.setOptimizeAcknowledge(false);
            connectionFactory.setAlwaysSessionAsync(false);
            connection = connectionFactory.createConnection();

            // 目的地的类型
            destinationType = (Integer) Configjson.get("DESTINATIONTYPE");

        } catch (JSONException e1) {
            throw new PaasException(e1);
        }
        if(null == listener){
            throw new PaasException("the listener is null,please set valid listener");
        }
        try {
            //使connection随时侦听消息
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Destination myDestination ;
            if(destinationType == DestinationType.TOPIC){
                myDestination = session.createTopic(destination);
            }else{
                myDestination = session.createQueue(destination);
            }
            // The session and consumer are not kept; they last as long as the connection stored in
            // MqInner.
            MessageConsumer consumer = session.createConsumer(myDestination);
            //生成监听器
            consumer.setMessageListener(listener);

            MqInner mi = new MqInner();
            //为监听器关联连接connection
            mi.setConnection(connection);
            mi.setListener(listener);

            // Registered only after the consumer has its listener, so a failure earlier in this
            // method leaves htListen unchanged.
            htListen.put(destination, mi);
            System.out.println("listen ------ htListen size = " + htListen.size() +" ,and htListen = " + htListen.toString());
        } catch (JMSException e) {
            throw new PaasException(e);
        }
    }


    /**
     * Walks the registered listeners, whichever config element holds their destination. A
     * listener that cannot listen again (its destination gone from the config, or its broker
     * unreachable) is dropped; the others are still restarted, then the last such failure is thrown.
     */
    public void doChange() throws JMSException, PaasException {
        JSONArray jb = (JSONArray) TechServiceProxy.getConfig(name);
        // Checks only that the config has a first element; listen looks up each destination again.
        JSONObject jsonobject = JSONHelper.getJSONObject(jb, 0, null);
        if(jsonobject==null)
        {
            throw new PaasException("the config "+name+ " can not found!");
        }
        String key = "";
        PaasException failure = null;
        // The keys are copied first because the loop removes each entry from htListen and listen
        // adds it back.
        Iterator iter = new ArrayList<String>(htListen.keySet()).iterator();
        // 循环所有的监听列表
        while(iter.hasNext())
        {
            key = (String) iter.next();  //获取监听的目的地
            MqInner mi = (MqInner) htListen.get(key);
            // An entry removed between the copy and this read, for example by stopListen, is
            // skipped.
            if (mi == null) {
                continue;
            }
            // 获取监听器对象
            PaasMessageListener listener = mi.getListener();
            // 关闭连接
            mi.getConnection().close();
            htListen.remove(key);
            // 重新监听
            try {
                listen(key, listener);
            } catch (PaasException e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }

    }

    /**
     * 描述：用于管理监听器与监听器关联的连接的内部类
     */
    private class MqInner{
        /**
         * Non-static inner class holding the connection that stopListen and doChange close and the
         * listener that doChange registers again.
         */
        private Connection connection;
        private PaasMessageListener listener;

        public Connection getConnection() {
            return connection;
        }
        public void setConnection(Connection connection) {
            this.connection = connection;
        }
        public PaasMessageListener getListener() {
            return listener;
        }
        public void setListener(PaasMessageListener listener) {
            this.listener = listener;
        }

    }
}
