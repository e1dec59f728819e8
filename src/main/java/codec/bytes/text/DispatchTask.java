/*
 * Carries an owner and two ints. When run, it passes both ints to
 * iLLiliILiiiLIlLlliIlILllIilLlLIliii on the object that p.iLlILLIIliIillLiiiIllLiLiliLiiLliIII
 * returns for owner.this$0, and does nothing if that object is null.
 */
package codec.bytes.text;

import com.mcto.sspsdk.a.f.p;

public class DispatchTask implements Runnable{
    public final p.iLLiliILiiiLIlLlliIlILllIilLlLIliii owner;
    public final int firstValue;
    public final int secondValue;

    public DispatchTask(p.iLLiliILiiiLIlLlliIlILllIilLlLIliii owner, int firstValue, int secondValue){
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        if(p.iLlILLIIliIillLiiiIllLiLiliLiiLliIII(this.owner.this$0) != null){
            p.iLlILLIIliIillLiiiIllLiLiliLiiLliIII(this.owner.this$0).iLLiliILiiiLIlLlliIlILllIilLlLIliii(this.firstValue, this.secondValue);
        }
    }
}
