/*
 * Holds two integers whose sum do_something returns, plus width and height fields and an inner
 * Employee class that stores a first and last name.
 */
package com.lornelio.justlikegredic;

public class  GlobalVar {

     MainActivity MainX = new MainActivity();
    int valueA;
    int valueB;
    int width = 0;
    int height = 0;
    GlobalVar()   {}
    public GlobalVar(int a,int b) {
        valueA=a;
        valueB=b;   }
    /**
     * Returns valueA + valueB, so new GlobalVar(2, 3).do_something() gives 5; sums beyond int
     * range wrap around.
     */
    public int do_something() {
        return valueA+valueB;
}

    /**
     * Each Employee needs an enclosing GlobalVar because the class is not static, and its private
     * constructor limits creation to code inside GlobalVar.
     */
    public class Employee {

        private String firstName;
        private  String lastName;

        private Employee(String fName, String lName){
            Employee.this.setFirstName(fName);
            Employee.this.setLastName(lName);
              }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }
}
