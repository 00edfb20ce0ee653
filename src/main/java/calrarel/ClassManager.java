package calrarel;

import com.mg.ola.me.main.OlaMEMIDlet;

import unnamed.TerrainMidlet;
import unnamed.ad;
import unnamed.ak;
import unnamed.an;
import unnamed.ay;
import unnamed.az;
import unnamed.ba;
import unnamed.bf;
import unnamed.br;
import unnamed.bs;
import unnamed.bt;
import unnamed.bx;
import unnamed.cg;
import unnamed.cm;
import unnamed.ct;
import unnamed.da;
import unnamed.de;
import unnamed.dg;
import unnamed.dj;
import unnamed.dx;
import unnamed.e;
import unnamed.ea;
import unnamed.eb;
import unnamed.em;
import unnamed.en;
import unnamed.ep;
import unnamed.eq;
import unnamed.er;
import unnamed.ew;
import unnamed.f;
import unnamed.fe;
import unnamed.ff;
import unnamed.fh;
import unnamed.fn;
import unnamed.fz;
import unnamed.g;
import unnamed.gf;
import unnamed.gg;
import unnamed.gh;
import unnamed.gi;
import unnamed.gt;
import unnamed.gu;
import unnamed.gv;
import unnamed.gz;
import unnamed.h;
import unnamed.hk;
import unnamed.ho;
import unnamed.hr;
import unnamed.hs;
import unnamed.hu;
import unnamed.i;
import unnamed.id;
import unnamed.ik;
import unnamed.im;
import unnamed.io;
import unnamed.ix;
import unnamed.jc;
import unnamed.je;
import unnamed.jg;
import unnamed.jq;
import unnamed.jr;
import unnamed.jt;
import unnamed.ju;
import unnamed.kp;
import unnamed.kr;
import unnamed.le;
import unnamed.li;
import unnamed.lk;
import unnamed.mp;
import unnamed.mq;
import unnamed.mr;
import unnamed.ms;
import unnamed.mt;
import unnamed.mw;
import unnamed.mz;
import unnamed.nb;
import unnamed.nk;
import unnamed.o;
import unnamed.ob;
import unnamed.od;
import unnamed.oi;
import unnamed.on;
import unnamed.oo;
import unnamed.op;
import unnamed.oq;
import unnamed.os;
import unnamed.ot;
import unnamed.ou;
import unnamed.ov;
import unnamed.ow;
import unnamed.ox;
import unnamed.oz;
import unnamed.pa;
import unnamed.pc;
import unnamed.ph;
import unnamed.pi;
import unnamed.pj;
import unnamed.pk;
import unnamed.pm;
import unnamed.pn;
import unnamed.px;
import unnamed.pz;
import unnamed.qa;
import unnamed.qb;
import unnamed.qc;
import unnamed.qd;
import unnamed.qh;
import unnamed.rc;
import unnamed.rs;
import unnamed.s;
import unnamed.sa;
import unnamed.sk;
import unnamed.sl;
import unnamed.sm;
import unnamed.so;
import unnamed.sp;
import unnamed.sr;
import unnamed.ss;
import unnamed.t;
import unnamed.ta;
import unnamed.tb;
import unnamed.tc;
import unnamed.td;
import unnamed.tl;
import unnamed.tr;
import unnamed.tt;
import unnamed.u;
import unnamed.ua;
import unnamed.ub;
import unnamed.ue;
import unnamed.ug;
import unnamed.uk;
import unnamed.um;
import unnamed.us;
import unnamed.uv;
import unnamed.ux;
import unnamed.vc;
import unnamed.vd;
import unnamed.ve;
import unnamed.vg;
import unnamed.vl;
import unnamed.vo;
import unnamed.vp;
import unnamed.vr;
import unnamed.vs;
import unnamed.vu;
import unnamed.wa;
import unnamed.wb;
import unnamed.wc;
import unnamed.wd;
import unnamed.we;
import unnamed.wf;
import unnamed.wh;
import unnamed.wj;
import unnamed.wk;
import unnamed.wl;
import unnamed.wm;
import unnamed.ww;
import unnamed.wz;
import unnamed.x;
import unnamed.xb;
import unnamed.xe;
import unnamed.xi;
import unnamed.xk;
import unnamed.xl;
import unnamed.xm;
import unnamed.xp;
import unnamed.xs;
import unnamed.xt;
import unnamed.xv;
import unnamed.xw;
import unnamed.y;
import unnamed.yb;
import unnamed.ye;
import unnamed.yh;
import unnamed.yi;
import unnamed.yl;
import unnamed.yn;
import unnamed.yo;
import unnamed.yp;
import unnamed.yw;
import unnamed.z;
import unnamed.zk;

/**
 * Routes a class name to that class's static hooks. Both methods below must list the same names: a
 * class added to one chain and not the other can be reinitialized but not cleaned, or cleaned but
 * not reinitialized. The name must match the literal exactly, since equals is case sensitive and
 * ignores no whitespace. Most entries use the bare short name, but OlaMEMIDlet is matched only by
 * its fully qualified name, while TerrainMidlet is matched only by its simple name. Passing
 * "OlaMEMIDlet" or "unnamed.TerrainMidlet" does nothing. The class is abstract and has only static
 * members, so it is never instantiated.
 */
public abstract class ClassManager {

    /**
     * Calls staticClinitSuperClone on the one class whose name equals className. The chain stops
     * at the first match, and each name appears once, so at most one class is touched per call. A
     * name not in the chain, including the empty string, falls through with no call, no exception
     * and no return value, so a caller cannot tell that nothing ran. A null className throws
     * NullPointerException on the first equals call, before any class is touched. Lookup is a
     * linear run of string comparisons, so a name near the end, such as "zk", costs about one
     * hundred eighty comparisons. Each branch refers to its class directly, so the first call for
     * a given name may also trigger the JVM's own one-time static initialization of that class
     * before the hook runs.
     */
    public static void reinitClass(String className) {
        //call cloned inits
        if(className.equals("sp"))
            sp.staticClinitSuperClone();
        else if(className.equals("sr"))
            sr.staticClinitSuperClone();
        else if(className.equals("t"))
            t.staticClinitSuperClone();
        else if(className.equals("u"))
            u.staticClinitSuperClone();
        else if(className.equals("x"))
            x.staticClinitSuperClone();
        else if(className.equals("y"))
            y.staticClinitSuperClone();
        else if(className.equals("z"))
            z.staticClinitSuperClone();
        else if(className.equals("qd"))
            qd.staticClinitSuperClone();
        else if(className.equals("f"))
            f.staticClinitSuperClone();
        else if(className.equals("com.mg.ola.me.main.OlaMEMIDlet"))
            OlaMEMIDlet.staticClinitSuperClone();
        else if(className.equals("ba"))
            ba.staticClinitSuperClone();
        else if(className.equals("ad"))
            ad.staticClinitSuperClone();
        else if(className.equals("ak"))
            ak.staticClinitSuperClone();
        else if(className.equals("an"))
            an.staticClinitSuperClone();
        else if(className.equals("ay"))
            ay.staticClinitSuperClone();
        else if(className.equals("az"))
            az.staticClinitSuperClone();
        else if(className.equals("bf"))
            bf.staticClinitSuperClone();
        else if(className.equals("br"))
            br.staticClinitSuperClone();
        else if(className.equals("bs"))
            bs.staticClinitSuperClone();
        else if(className.equals("bt"))
            bt.staticClinitSuperClone();
        else if(className.equals("bx"))
            bx.staticClinitSuperClone();
        else if(className.equals("cg"))
            cg.staticClinitSuperClone();
        else if(className.equals("cm"))
            cm.staticClinitSuperClone();
        else if(className.equals("ct"))
            ct.staticClinitSuperClone();
        else if(className.equals("da"))
            da.staticClinitSuperClone();
        else if(className.equals("de"))
            de.staticClinitSuperClone();
        else if(className.equals("dg"))
            dg.staticClinitSuperClone();
        else if(className.equals("dj"))
            dj.staticClinitSuperClone();
        else if(className.equals("dx"))
            dx.staticClinitSuperClone();
        else if(className.equals("e"))
            e.staticClinitSuperClone();
        else if(className.equals("ea"))
            ea.staticClinitSuperClone();
        else if(className.equals("eb"))
            eb.staticClinitSuperClone();
        else if(className.equals("em"))
            em.staticClinitSuperClone();
        else if(className.equals("en"))
            en.staticClinitSuperClone();
        else if(className.equals("ep"))
            ep.staticClinitSuperClone();
        else if(className.equals("eq"))
            eq.staticClinitSuperClone();
        else if(className.equals("er"))
            er.staticClinitSuperClone();
        else if(className.equals("ew"))
            ew.staticClinitSuperClone();
        else if(className.equals("fe"))
            fe.staticClinitSuperClone();
        else if(className.equals("ff"))
            ff.staticClinitSuperClone();
        else if(className.equals("fh"))
            fh.staticClinitSuperClone();
        else if(className.equals("fn"))
            fn.staticClinitSuperClone();
        else if(className.equals("fz"))
            fz.staticClinitSuperClone();
        else if(className.equals("g"))
            g.staticClinitSuperClone();
        else if(className.equals("gf"))
            gf.staticClinitSuperClone();
        else if(className.equals("gg"))
            gg.staticClinitSuperClone();
        else if(className.equals("gh"))
            gh.staticClinitSuperClone();
        else if(className.equals("gi"))
            gi.staticClinitSuperClone();
        else if(className.equals("gt"))
            gt.staticClinitSuperClone();
        else if(className.equals("gu"))
            gu.staticClinitSuperClone();
        else if(className.equals("gv"))
            gv.staticClinitSuperClone();
        else if(className.equals("gz"))
            gz.staticClinitSuperClone();
        else if(className.equals("h"))
            h.staticClinitSuperClone();
        else if(className.equals("hk"))
            hk.staticClinitSuperClone();
        else if(className.equals("ho"))
            ho.staticClinitSuperClone();
        else if(className.equals("hr"))
            hr.staticClinitSuperClone();
        else if(className.equals("hs"))
            hs.staticClinitSuperClone();
        else if(className.equals("hu"))
            hu.staticClinitSuperClone();
        else if(className.equals("i"))
            i.staticClinitSuperClone();
        else if(className.equals("id"))
            id.staticClinitSuperClone();
        else if(className.equals("ik"))
            ik.staticClinitSuperClone();
        else if(className.equals("im"))
            im.staticClinitSuperClone();
        else if(className.equals("io"))
            io.staticClinitSuperClone();
        else if(className.equals("ix"))
            ix.staticClinitSuperClone();
        else if(className.equals("jc"))
            jc.staticClinitSuperClone();
        else if(className.equals("je"))
            je.staticClinitSuperClone();
        else if(className.equals("jg"))
            jg.staticClinitSuperClone();
        else if(className.equals("jq"))
            jq.staticClinitSuperClone();
        else if(className.equals("jr"))
            jr.staticClinitSuperClone();
        else if(className.equals("jt"))
            jt.staticClinitSuperClone();
        else if(className.equals("ju"))
            ju.staticClinitSuperClone();
        else if(className.equals("kp"))
            kp.staticClinitSuperClone();
        else if(className.equals("kr"))
            kr.staticClinitSuperClone();
        else if(className.equals("le"))
            le.staticClinitSuperClone();
        else if(className.equals("li"))
            li.staticClinitSuperClone();
        else if(className.equals("lk"))
            lk.staticClinitSuperClone();
        else if(className.equals("mp"))
            mp.staticClinitSuperClone();
        else if(className.equals("mq"))
            mq.staticClinitSuperClone();
        else if(className.equals("mr"))
            mr.staticClinitSuperClone();
        else if(className.equals("ms"))
            ms.staticClinitSuperClone();
        else if(className.equals("mt"))
            mt.staticClinitSuperClone();
        else if(className.equals("mw"))
            mw.staticClinitSuperClone();
        else if(className.equals("mz"))
            mz.staticClinitSuperClone();
        else if(className.equals("nb"))
            nb.staticClinitSuperClone();
        else if(className.equals("nk"))
            nk.staticClinitSuperClone();
        else if(className.equals("o"))
            o.staticClinitSuperClone();
        else if(className.equals("ob"))
            ob.staticClinitSuperClone();
        else if(className.equals("od"))
            od.staticClinitSuperClone();
        else if(className.equals("oi"))
            oi.staticClinitSuperClone();
        else if(className.equals("on"))
            on.staticClinitSuperClone();
        else if(className.equals("oo"))
            oo.staticClinitSuperClone();
        else if(className.equals("op"))
            op.staticClinitSuperClone();
        else if(className.equals("oq"))
            oq.staticClinitSuperClone();
        else if(className.equals("os"))
            os.staticClinitSuperClone();
        else if(className.equals("ot"))
            ot.staticClinitSuperClone();
        else if(className.equals("ou"))
            ou.staticClinitSuperClone();
        else if(className.equals("ov"))
            ov.staticClinitSuperClone();
        else if(className.equals("ow"))
            ow.staticClinitSuperClone();
        else if(className.equals("ox"))
            ox.staticClinitSuperClone();
        else if(className.equals("oz"))
            oz.staticClinitSuperClone();
        else if(className.equals("pa"))
            pa.staticClinitSuperClone();
        else if(className.equals("pc"))
            pc.staticClinitSuperClone();
        else if(className.equals("ph"))
            ph.staticClinitSuperClone();
        else if(className.equals("pi"))
            pi.staticClinitSuperClone();
        else if(className.equals("pj"))
            pj.staticClinitSuperClone();
        else if(className.equals("pk"))
            pk.staticClinitSuperClone();
        else if(className.equals("pm"))
            pm.staticClinitSuperClone();
        else if(className.equals("pn"))
            pn.staticClinitSuperClone();
        else if(className.equals("px"))
            px.staticClinitSuperClone();
        else if(className.equals("pz"))
            pz.staticClinitSuperClone();
        else if(className.equals("qa"))
            qa.staticClinitSuperClone();
        else if(className.equals("qb"))
            qb.staticClinitSuperClone();
        else if(className.equals("qc"))
            qc.staticClinitSuperClone();
        else if(className.equals("qh"))
            qh.staticClinitSuperClone();
        else if(className.equals("rc"))
            rc.staticClinitSuperClone();
        else if(className.equals("rs"))
            rs.staticClinitSuperClone();
        else if(className.equals("s"))
            s.staticClinitSuperClone();
        else if(className.equals("sa"))
            sa.staticClinitSuperClone();
        else if(className.equals("sk"))
            sk.staticClinitSuperClone();
        else if(className.equals("sl"))
            sl.staticClinitSuperClone();
        else if(className.equals("sm"))
            sm.staticClinitSuperClone();
        else if(className.equals("so"))
            so.staticClinitSuperClone();
        else if(className.equals("ss"))
            ss.staticClinitSuperClone();
        else if(className.equals("ta"))
            ta.staticClinitSuperClone();
        else if(className.equals("tb"))
            tb.staticClinitSuperClone();
        else if(className.equals("tc"))
            tc.staticClinitSuperClone();
        else if(className.equals("td"))
            td.staticClinitSuperClone();
        else if(className.equals("tl"))
            tl.staticClinitSuperClone();
        else if(className.equals("tr"))
            tr.staticClinitSuperClone();
        else if(className.equals("tt"))
            tt.staticClinitSuperClone();
        else if(className.equals("ua"))
            ua.staticClinitSuperClone();
        else if(className.equals("ub"))
            ub.staticClinitSuperClone();
        else if(className.equals("ue"))
            ue.staticClinitSuperClone();
        else if(className.equals("ug"))
            ug.staticClinitSuperClone();
        else if(className.equals("uk"))
            uk.staticClinitSuperClone();
        else if(className.equals("um"))
            um.staticClinitSuperClone();
        else if(className.equals("us"))
            us.staticClinitSuperClone();
        else if(className.equals("uv"))
            uv.staticClinitSuperClone();
        else if(className.equals("ux"))
            ux.staticClinitSuperClone();
        else if(className.equals("vc"))
            vc.staticClinitSuperClone();
        else if(className.equals("vd"))
            vd.staticClinitSuperClone();
        else if(className.equals("ve"))
            ve.staticClinitSuperClone();
        else if(className.equals("vg"))
            vg.staticClinitSuperClone();
        else if(className.equals("vl"))
            vl.staticClinitSuperClone();
        else if(className.equals("vo"))
            vo.staticClinitSuperClone();
        else if(className.equals("vp"))
            vp.staticClinitSuperClone();
        else if(className.equals("vr"))
            vr.staticClinitSuperClone();
        else if(className.equals("vs"))
            vs.staticClinitSuperClone();
        else if(className.equals("vu"))
            vu.staticClinitSuperClone();
        else if(className.equals("wa"))
            wa.staticClinitSuperClone();
        else if(className.equals("wb"))
            wb.staticClinitSuperClone();
        else if(className.equals("wc"))
            wc.staticClinitSuperClone();
        else if(className.equals("wd"))
            wd.staticClinitSuperClone();
        else if(className.equals("we"))
            we.staticClinitSuperClone();
        else if(className.equals("wf"))
            wf.staticClinitSuperClone();
        else if(className.equals("wh"))
            wh.staticClinitSuperClone();
        else if(className.equals("wj"))
            wj.staticClinitSuperClone();
        else if(className.equals("wk"))
            wk.staticClinitSuperClone();
        else if(className.equals("wl"))
            wl.staticClinitSuperClone();
        else if(className.equals("wm"))
            wm.staticClinitSuperClone();
        else if(className.equals("ww"))
            ww.staticClinitSuperClone();
        else if(className.equals("wz"))
            wz.staticClinitSuperClone();
        else if(className.equals("xb"))
            xb.staticClinitSuperClone();
        else if(className.equals("xe"))
            xe.staticClinitSuperClone();
        else if(className.equals("xi"))
            xi.staticClinitSuperClone();
        else if(className.equals("xk"))
            xk.staticClinitSuperClone();
        else if(className.equals("xl"))
            xl.staticClinitSuperClone();
        else if(className.equals("xm"))
            xm.staticClinitSuperClone();
        else if(className.equals("xp"))
            xp.staticClinitSuperClone();
        else if(className.equals("xs"))
            xs.staticClinitSuperClone();
        else if(className.equals("xt"))
            xt.staticClinitSuperClone();
        else if(className.equals("xv"))
            xv.staticClinitSuperClone();
        else if(className.equals("xw"))
            xw.staticClinitSuperClone();
        else if(className.equals("yb"))
            yb.staticClinitSuperClone();
        else if(className.equals("ye"))
            ye.staticClinitSuperClone();
        else if(className.equals("yh"))
            yh.staticClinitSuperClone();
        else if(className.equals("yi"))
            yi.staticClinitSuperClone();
        else if(className.equals("yl"))
            yl.staticClinitSuperClone();
        else if(className.equals("yn"))
            yn.staticClinitSuperClone();
        else if(className.equals("yo"))
            yo.staticClinitSuperClone();
        else if(className.equals("yp"))
            yp.staticClinitSuperClone();
        else if(className.equals("yw"))
            yw.staticClinitSuperClone();
        else if(className.equals("TerrainMidlet"))
            TerrainMidlet.staticClinitSuperClone();
        else if(className.equals("zk"))
            zk.staticClinitSuperClone();
    }

    /**
     * Calls staticSuperCleaningRoutine on the one class whose name equals className. The names and
     * their order match reinitClass, and the same matching rules apply: exact, case sensitive,
     * first match wins, and an unknown or empty name does nothing silently. A null className
     * throws NullPointerException before any routine runs. When a class is added, renamed or
     * removed, update this chain together with reinitClass so that each name reaches both of its
     * hooks.
     */
    public static void cleanClass(String className) {
        //clean this class
        if(className.equals("sp"))
            sp.staticSuperCleaningRoutine();
        else if(className.equals("sr"))
            sr.staticSuperCleaningRoutine();
        else if(className.equals("t"))
            t.staticSuperCleaningRoutine();
        else if(className.equals("u"))
            u.staticSuperCleaningRoutine();
        else if(className.equals("x"))
            x.staticSuperCleaningRoutine();
        else if(className.equals("y"))
            y.staticSuperCleaningRoutine();
        else if(className.equals("z"))
            z.staticSuperCleaningRoutine();
        else if(className.equals("qd"))
            qd.staticSuperCleaningRoutine();
        else if(className.equals("f"))
            f.staticSuperCleaningRoutine();
        else if(className.equals("com.mg.ola.me.main.OlaMEMIDlet"))
            OlaMEMIDlet.staticSuperCleaningRoutine();
        else if(className.equals("ba"))
            ba.staticSuperCleaningRoutine();
        else if(className.equals("ad"))
            ad.staticSuperCleaningRoutine();
        else if(className.equals("ak"))
            ak.staticSuperCleaningRoutine();
        else if(className.equals("an"))
            an.staticSuperCleaningRoutine();
        else if(className.equals("ay"))
            ay.staticSuperCleaningRoutine();
        else if(className.equals("az"))
            az.staticSuperCleaningRoutine();
        else if(className.equals("bf"))
            bf.staticSuperCleaningRoutine();
        else if(className.equals("br"))
            br.staticSuperCleaningRoutine();
        else if(className.equals("bs"))
            bs.staticSuperCleaningRoutine();
        else if(className.equals("bt"))
            bt.staticSuperCleaningRoutine();
        else if(className.equals("bx"))
            bx.staticSuperCleaningRoutine();
        else if(className.equals("cg"))
            cg.staticSuperCleaningRoutine();
        else if(className.equals("cm"))
            cm.staticSuperCleaningRoutine();
        else if(className.equals("ct"))
            ct.staticSuperCleaningRoutine();
        else if(className.equals("da"))
            da.staticSuperCleaningRoutine();
        else if(className.equals("de"))
            de.staticSuperCleaningRoutine();
        else if(className.equals("dg"))
            dg.staticSuperCleaningRoutine();
        else if(className.equals("dj"))
            dj.staticSuperCleaningRoutine();
        else if(className.equals("dx"))
            dx.staticSuperCleaningRoutine();
        else if(className.equals("e"))
            e.staticSuperCleaningRoutine();
        else if(className.equals("ea"))
            ea.staticSuperCleaningRoutine();
        else if(className.equals("eb"))
            eb.staticSuperCleaningRoutine();
        else if(className.equals("em"))
            em.staticSuperCleaningRoutine();
        else if(className.equals("en"))
            en.staticSuperCleaningRoutine();
        else if(className.equals("ep"))
            ep.staticSuperCleaningRoutine();
        else if(className.equals("eq"))
            eq.staticSuperCleaningRoutine();
        else if(className.equals("er"))
            er.staticSuperCleaningRoutine();
        else if(className.equals("ew"))
            ew.staticSuperCleaningRoutine();
        else if(className.equals("fe"))
            fe.staticSuperCleaningRoutine();
        else if(className.equals("ff"))
            ff.staticSuperCleaningRoutine();
        else if(className.equals("fh"))
            fh.staticSuperCleaningRoutine();
        else if(className.equals("fn"))
            fn.staticSuperCleaningRoutine();
        else if(className.equals("fz"))
            fz.staticSuperCleaningRoutine();
        else if(className.equals("g"))
            g.staticSuperCleaningRoutine();
        else if(className.equals("gf"))
            gf.staticSuperCleaningRoutine();
        else if(className.equals("gg"))
            gg.staticSuperCleaningRoutine();
        else if(className.equals("gh"))
            gh.staticSuperCleaningRoutine();
        else if(className.equals("gi"))
            gi.staticSuperCleaningRoutine();
        else if(className.equals("gt"))
            gt.staticSuperCleaningRoutine();
        else if(className.equals("gu"))
            gu.staticSuperCleaningRoutine();
        else if(className.equals("gv"))
            gv.staticSuperCleaningRoutine();
        else if(className.equals("gz"))
            gz.staticSuperCleaningRoutine();
        else if(className.equals("h"))
            h.staticSuperCleaningRoutine();
        else if(className.equals("hk"))
            hk.staticSuperCleaningRoutine();
        else if(className.equals("ho"))
            ho.staticSuperCleaningRoutine();
        else if(className.equals("hr"))
            hr.staticSuperCleaningRoutine();
        else if(className.equals("hs"))
            hs.staticSuperCleaningRoutine();
        else if(className.equals("hu"))
            hu.staticSuperCleaningRoutine();
        else if(className.equals("i"))
            i.staticSuperCleaningRoutine();
        else if(className.equals("id"))
            id.staticSuperCleaningRoutine();
        else if(className.equals("ik"))
            ik.staticSuperCleaningRoutine();
        else if(className.equals("im"))
            im.staticSuperCleaningRoutine();
        else if(className.equals("io"))
            io.staticSuperCleaningRoutine();
        else if(className.equals("ix"))
            ix.staticSuperCleaningRoutine();
        else if(className.equals("jc"))
            jc.staticSuperCleaningRoutine();
        else if(className.equals("je"))
            je.staticSuperCleaningRoutine();
        else if(className.equals("jg"))
            jg.staticSuperCleaningRoutine();
        else if(className.equals("jq"))
            jq.staticSuperCleaningRoutine();
        else if(className.equals("jr"))
            jr.staticSuperCleaningRoutine();
        else if(className.equals("jt"))
            jt.staticSuperCleaningRoutine();
        else if(className.equals("ju"))
            ju.staticSuperCleaningRoutine();
        else if(className.equals("kp"))
            kp.staticSuperCleaningRoutine();
        else if(className.equals("kr"))
            kr.staticSuperCleaningRoutine();
        else if(className.equals("le"))
            le.staticSuperCleaningRoutine();
        else if(className.equals("li"))
            li.staticSuperCleaningRoutine();
        else if(className.equals("lk"))
            lk.staticSuperCleaningRoutine();
        else if(className.equals("mp"))
            mp.staticSuperCleaningRoutine();
        else if(className.equals("mq"))
            mq.staticSuperCleaningRoutine();
        else if(className.equals("mr"))
            mr.staticSuperCleaningRoutine();
        else if(className.equals("ms"))
            ms.staticSuperCleaningRoutine();
        else if(className.equals("mt"))
            mt.staticSuperCleaningRoutine();
        else if(className.equals("mw"))
            mw.staticSuperCleaningRoutine();
        else if(className.equals("mz"))
            mz.staticSuperCleaningRoutine();
        else if(className.equals("nb"))
            nb.staticSuperCleaningRoutine();
        else if(className.equals("nk"))
            nk.staticSuperCleaningRoutine();
        else if(className.equals("o"))
            o.staticSuperCleaningRoutine();
        else if(className.equals("ob"))
            ob.staticSuperCleaningRoutine();
        else if(className.equals("od"))
            od.staticSuperCleaningRoutine();
        else if(className.equals("oi"))
            oi.staticSuperCleaningRoutine();
        else if(className.equals("on"))
            on.staticSuperCleaningRoutine();
        else if(className.equals("oo"))
            oo.staticSuperCleaningRoutine();
        else if(className.equals("op"))
            op.staticSuperCleaningRoutine();
        else if(className.equals("oq"))
            oq.staticSuperCleaningRoutine();
        else if(className.equals("os"))
            os.staticSuperCleaningRoutine();
        else if(className.equals("ot"))
            ot.staticSuperCleaningRoutine();
        else if(className.equals("ou"))
            ou.staticSuperCleaningRoutine();
        else if(className.equals("ov"))
            ov.staticSuperCleaningRoutine();
        else if(className.equals("ow"))
            ow.staticSuperCleaningRoutine();
        else if(className.equals("ox"))
            ox.staticSuperCleaningRoutine();
        else if(className.equals("oz"))
            oz.staticSuperCleaningRoutine();
        else if(className.equals("pa"))
            pa.staticSuperCleaningRoutine();
        else if(className.equals("pc"))
            pc.staticSuperCleaningRoutine();
        else if(className.equals("ph"))
            ph.staticSuperCleaningRoutine();
        else if(className.equals("pi"))
            pi.staticSuperCleaningRoutine();
        else if(className.equals("pj"))
            pj.staticSuperCleaningRoutine();
        else if(className.equals("pk"))
            pk.staticSuperCleaningRoutine();
        else if(className.equals("pm"))
            pm.staticSuperCleaningRoutine();
        else if(className.equals("pn"))
            pn.staticSuperCleaningRoutine();
        else if(className.equals("px"))
            px.staticSuperCleaningRoutine();
        else if(className.equals("pz"))
            pz.staticSuperCleaningRoutine();
        else if(className.equals("qa"))
            qa.staticSuperCleaningRoutine();
        else if(className.equals("qb"))
            qb.staticSuperCleaningRoutine();
        else if(className.equals("qc"))
            qc.staticSuperCleaningRoutine();
        else if(className.equals("qh"))
            qh.staticSuperCleaningRoutine();
        else if(className.equals("rc"))
            rc.staticSuperCleaningRoutine();
        else if(className.equals("rs"))
            rs.staticSuperCleaningRoutine();
        else if(className.equals("s"))
            s.staticSuperCleaningRoutine();
        else if(className.equals("sa"))
            sa.staticSuperCleaningRoutine();
        else if(className.equals("sk"))
            sk.staticSuperCleaningRoutine();
        else if(className.equals("sl"))
            sl.staticSuperCleaningRoutine();
        else if(className.equals("sm"))
            sm.staticSuperCleaningRoutine();
        else if(className.equals("so"))
            so.staticSuperCleaningRoutine();
        else if(className.equals("ss"))
            ss.staticSuperCleaningRoutine();
        else if(className.equals("ta"))
            ta.staticSuperCleaningRoutine();
        else if(className.equals("tb"))
            tb.staticSuperCleaningRoutine();
        else if(className.equals("tc"))
            tc.staticSuperCleaningRoutine();
        else if(className.equals("td"))
            td.staticSuperCleaningRoutine();
        else if(className.equals("tl"))
            tl.staticSuperCleaningRoutine();
        else if(className.equals("tr"))
            tr.staticSuperCleaningRoutine();
        else if(className.equals("tt"))
            tt.staticSuperCleaningRoutine();
        else if(className.equals("ua"))
            ua.staticSuperCleaningRoutine();
        else if(className.equals("ub"))
            ub.staticSuperCleaningRoutine();
        else if(className.equals("ue"))
            ue.staticSuperCleaningRoutine();
        else if(className.equals("ug"))
            ug.staticSuperCleaningRoutine();
        else if(className.equals("uk"))
            uk.staticSuperCleaningRoutine();
        else if(className.equals("um"))
            um.staticSuperCleaningRoutine();
        else if(className.equals("us"))
            us.staticSuperCleaningRoutine();
        else if(className.equals("uv"))
            uv.staticSuperCleaningRoutine();
        else if(className.equals("ux"))
            ux.staticSuperCleaningRoutine();
        else if(className.equals("vc"))
            vc.staticSuperCleaningRoutine();
        else if(className.equals("vd"))
            vd.staticSuperCleaningRoutine();
        else if(className.equals("ve"))
            ve.staticSuperCleaningRoutine();
        else if(className.equals("vg"))
            vg.staticSuperCleaningRoutine();
        else if(className.equals("vl"))
            vl.staticSuperCleaningRoutine();
        else if(className.equals("vo"))
            vo.staticSuperCleaningRoutine();
        else if(className.equals("vp"))
            vp.staticSuperCleaningRoutine();
        else if(className.equals("vr"))
            vr.staticSuperCleaningRoutine();
        else if(className.equals("vs"))
            vs.staticSuperCleaningRoutine();
        else if(className.equals("vu"))
            vu.staticSuperCleaningRoutine();
        else if(className.equals("wa"))
            wa.staticSuperCleaningRoutine();
        else if(className.equals("wb"))
            wb.staticSuperCleaningRoutine();
        else if(className.equals("wc"))
            wc.staticSuperCleaningRoutine();
        else if(className.equals("wd"))
            wd.staticSuperCleaningRoutine();
        else if(className.equals("we"))
            we.staticSuperCleaningRoutine();
        else if(className.equals("wf"))
            wf.staticSuperCleaningRoutine();
        else if(className.equals("wh"))
            wh.staticSuperCleaningRoutine();
        else if(className.equals("wj"))
            wj.staticSuperCleaningRoutine();
        else if(className.equals("wk"))
            wk.staticSuperCleaningRoutine();
        else if(className.equals("wl"))
            wl.staticSuperCleaningRoutine();
        else if(className.equals("wm"))
            wm.staticSuperCleaningRoutine();
        else if(className.equals("ww"))
            ww.staticSuperCleaningRoutine();
        else if(className.equals("wz"))
            wz.staticSuperCleaningRoutine();
        else if(className.equals("xb"))
            xb.staticSuperCleaningRoutine();
        else if(className.equals("xe"))
            xe.staticSuperCleaningRoutine();
        else if(className.equals("xi"))
            xi.staticSuperCleaningRoutine();
        else if(className.equals("xk"))
            xk.staticSuperCleaningRoutine();
        else if(className.equals("xl"))
            xl.staticSuperCleaningRoutine();
        else if(className.equals("xm"))
            xm.staticSuperCleaningRoutine();
        else if(className.equals("xp"))
            xp.staticSuperCleaningRoutine();
        else if(className.equals("xs"))
            xs.staticSuperCleaningRoutine();
        else if(className.equals("xt"))
            xt.staticSuperCleaningRoutine();
        else if(className.equals("xv"))
            xv.staticSuperCleaningRoutine();
        else if(className.equals("xw"))
            xw.staticSuperCleaningRoutine();
        else if(className.equals("yb"))
            yb.staticSuperCleaningRoutine();
        else if(className.equals("ye"))
            ye.staticSuperCleaningRoutine();
        else if(className.equals("yh"))
            yh.staticSuperCleaningRoutine();
        else if(className.equals("yi"))
            yi.staticSuperCleaningRoutine();
        else if(className.equals("yl"))
            yl.staticSuperCleaningRoutine();
        else if(className.equals("yn"))
            yn.staticSuperCleaningRoutine();
        else if(className.equals("yo"))
            yo.staticSuperCleaningRoutine();
        else if(className.equals("yp"))
            yp.staticSuperCleaningRoutine();
        else if(className.equals("yw"))
            yw.staticSuperCleaningRoutine();
        else if(className.equals("TerrainMidlet"))
            TerrainMidlet.staticSuperCleaningRoutine();
        else if(className.equals("zk"))
            zk.staticSuperCleaningRoutine();
    }

}
